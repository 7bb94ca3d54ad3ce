package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.norvadex.coupleselfie.Activitys.MainActivity;

public class TabSelectListener implements TabLayout.d_2 {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(TabLayout.Tab tab) {
        // Moves the main view pager to the value held in tab.d. The other two callbacks do
        // nothing.
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
