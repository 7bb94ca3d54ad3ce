/*
 * Base for click handlers: subclasses implement onSingleTap, which receives every click unchanged.
 */
package app.common;

import android.view.View;

/**
 * A click listener that hands each click to onSingleTap.
 */
public abstract class SingleTapListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        onSingleTap(view);
    }

    public abstract void onSingleTap(View view);
}
