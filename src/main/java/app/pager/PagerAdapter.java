/*
 * Abstract base pager adapter over the androidx PagerAdapter. Subclasses must supply the page
 * count, create and remove page objects, and match views to them. The update, primary-item and
 * restore hooks do nothing, and saveState keeps no state.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public void startUpdate(ViewGroup container) {}

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position,
                                     Object object);

    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {
    }

    public void finishUpdate(ViewGroup container) {}
    public abstract boolean isViewFromObject(View view, Object object);

    public Parcelable saveState() {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // Only takes the adapter's lock; the observer is not kept
        synchronized (this) {

        }
    }
    /**
     * Takes no position, so it is a separate overload beside the base class's getPageTitle(int),
     * just as getPageWidth and getItemPosition sit beside theirs; the pager calls the base
     * versions.
     */
    public CharSequence getPageTitle() {
        return null;
    }

    public float getPageWidth() {
        return 1.f;
    }

    public int getItemPosition() {
        return -1;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {}
}
