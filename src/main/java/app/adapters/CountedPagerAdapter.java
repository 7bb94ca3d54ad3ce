package app.adapters;

import android.content.Context;

import c.m.a.j;
import c.m.a.q;

/**
 * The pager reports a fixed page count, set once at construction.
 */
public class CountedPagerAdapter extends q {
    public int count;

    public CountedPagerAdapter(Context context, j fm, int count) {
        super(fm);

        this.count = count;
    }

    @Override
    public int a() {
        return count;
    }
}
