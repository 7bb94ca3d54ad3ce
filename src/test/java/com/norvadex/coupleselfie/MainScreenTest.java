/*
 * Checks the start screen: the tabs and their grids, the likes store made or kept at start, and
 * how taps on each grid open the slider or the ad. It also covers the about screen from the menu
 * and the exit question on back. Each test starts MainActivity through Screens, which reads
 * images.json and the store before the grids exist.
 */
package com.norvadex.coupleselfie;

import static com.norvadex.coupleselfie.Screens.follow;
import static com.norvadex.coupleselfie.Screens.grid;
import static com.norvadex.coupleselfie.Screens.idle;
import static com.norvadex.coupleselfie.Screens.startMain;
import static com.norvadex.coupleselfie.Screens.tap;
import static com.norvadex.coupleselfie.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvadex.coupleselfie.Activitys.AboutActivity;
import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;
import com.norvadex.coupleselfie.Activitys.MainActivity;

import app.adapters.SelectableImageAdapter;
import app.ads.AdController;
import app.common.AppState;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Reads the stored "jsonarraylike" text straight from the preferences with no default, so it
     * checks what was actually written rather than JsonStorage's "[]" fallback.
     */
    static JSONArray storedLikes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return new JSONArray(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("jsonarraylike", null));
    }

    @Test
    public void startShowsTabsAndLatestGridAndMakesTheLikesStore() throws Exception {
        MainActivity main = startMain();

        assertNotNull(main.getSupportActionBar());
        assertEquals("Latest", main.tabLayout.getTabAt(0).getText());
        assertEquals("All", main.tabLayout.getTabAt(1).getText());
        RecyclerView latest = grid(main, 0);
        // Latest shows 18 cells here, so the bundled list has at least 18 images.
        assertEquals(18, latest.getAdapter().getItemCount());
        // A view holder at position 0 means the grid laid out and bound its cells.
        assertNotNull(latest.findViewHolderForAdapterPosition(0));
        JSONArray likes = storedLikes();
        // A fresh store has one entry per image, copied from the image list and marked "no".
        assertEquals(AppState.imageData.length(), likes.length());
        assertEquals(AppState.imageData.getJSONObject(3).getString("image"), likes.getJSONObject(3).getString("image"));
        assertEquals("no", likes.getJSONObject(3).getString("islike"));
    }

    @Test
    public void aLikesStoreThatHasEntriesIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String kept = "[{\"image\":\"a\",\"imagenumber\":\"1\",\"islike\":\"yes\"}]";
        // commit writes synchronously, so the store holds the entry before MainActivity reads it.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("jsonarraylike", kept).commit();

        startMain();

        // The single entry is neither replaced by the image list nor extended, in memory or on
        // disk.
        assertEquals(new JSONArray(kept).toString(), AppState.likesArray.toString());
        assertEquals(new JSONArray(kept).toString(), storedLikes().toString());
    }

    @Test
    public void selectingATabMovesThePagerAndSwipingSelectsTheTab() {
        MainActivity main = startMain();

        // Tab to pager goes through the tab-selected listener.
        main.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());

        // Pager to tab goes through the page-change listener.
        main.viewPager.setCurrentItem(0);
        idle();
        assertEquals(0, main.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void aTapInTheLatestGridOpensTheSliderAtThatImage() throws Exception {
        MainActivity main = startMain();

        // Cell 4 of Latest should start the slider with list 0 and page 4.
        tap(grid(main, 0), 4);

        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(0, intent.getIntExtra("imagelist", -1));
        assertEquals(4, intent.getIntExtra("imageid", -1));
        ImageSlideActivity slider = follow(main, ImageSlideActivity.class);
        // Page 4 of Latest is entry length - 18 + 4 of the image list; with 20 images that is
        // entry 6.
        assertEquals(AppState.imageData.getJSONObject(AppState.imageData.length() - 18 + 4).getString("image"),
                slider.imageList.get(slider.viewPager.getCurrentItem()).image);
    }

    @Test
    public void everyThirdTapInTheAllGridGoesToTheAd() {
        MainActivity main = startMain();
        // Starting from tapCount 2, tap one is expected to go to the ad, taps two and three to
        // open the slider with list 1, and tap four to go to the ad again.
        SelectableImageAdapter.tapCount = 2;
        RecyclerView all = grid(main, 1);

        tap(all, 1);
        // No activity was started, because the tap went to the ad instead of the slider.
        assertNull(shadowOf(main).getNextStartedActivity());
        // the ad closed after its show, and the next one was requested
        assertTrue(AdController.shared.interstitialAd.isLoaded());

        for (int position = 2; position <= 3; position++) {
            tap(all, position);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(1, intent.getIntExtra("imagelist", -1));
            assertEquals(position, intent.getIntExtra("imageid", -1));
        }
        tap(all, 4);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theMenuOpensTheAboutScreen() {
        MainActivity main = startMain();

        shadowOf(main).clickMenuItem(R.id.about);

        AboutActivity about = follow(main, AboutActivity.class);
        // The about text is searched for among the screen's views, so it must actually be shown.
        assertNotNull(withText(about.getWindow().getDecorView(), about.getString(R.string.about_text)));
    }

    @Test
    public void backAsksFirstAndItsDismissButtonOnlyClosesTheDialog() {
        MainActivity main = startMain();

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "No" closes the dialog but leaves the activity running.
        withText(dialog.getWindow().getDecorView(), "No").performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // A new dialog is built for each back press, so the latest one is taken again.
        withText(dialog.getWindow().getDecorView(), "Yes").performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
