/*
 * Supplies a fixed number of pages, each a new ImageGridFragment that is given its own index.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CountedPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public CountedPagerAdapter(Context context, FragmentManager fm, int count) {
        super(fm);

        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // The index goes into the arguments bundle rather than a constructor, because the
        // framework restores arguments when it recreates a fragment; page 3 gets "page" = 3.
        arguments.putInt("page", position);
        ImageGridFragment fragment = new ImageGridFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
