package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.norvadex.coupleselfie.Activitys.MainActivity;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the main view pager to the position of the tab. The other two callbacks do
        // nothing.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
