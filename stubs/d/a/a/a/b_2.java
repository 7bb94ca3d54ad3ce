/*
 * At one page away or further: 75% scale, 50% alpha.
 */
package d.a.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for a page-transformer library's transformer: pages shrink and fade as they move away
 * from the centre.
 */
public class b_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        page.setScaleX(1f - offset / 4);
        page.setScaleY(1f - offset / 4);
        page.setAlpha(1f - offset / 2);
    }
}
