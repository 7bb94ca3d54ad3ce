/*
 * Checks the favorites screen, reached from the main menu after likes made in the slider. It
 * covers the liked images shown in a grid with an empty view, delete icons that unlike and remove
 * cells, and a slider over the liked list in which the like button changes nothing. Each test
 * likes through the "All" slider, so both the shared AppState.likesArray and the stored
 * "jsonarraylike" carry the likes before the favorites open.
 */
package com.norvadex.coupleselfie;

import static com.norvadex.coupleselfie.MainScreenTest.storedLikes;
import static com.norvadex.coupleselfie.Screens.follow;
import static com.norvadex.coupleselfie.Screens.idle;
import static com.norvadex.coupleselfie.Screens.like;
import static com.norvadex.coupleselfie.Screens.openSlider;
import static com.norvadex.coupleselfie.Screens.startMain;
import static com.norvadex.coupleselfie.Screens.tap;
import static com.norvadex.coupleselfie.SliderTest.icon;
import static com.norvadex.coupleselfie.SliderTest.likeOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvadex.coupleselfie.Activitys.FevoriteActivity;
import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;
import com.norvadex.coupleselfie.Activitys.MainActivity;

import app.adapters.ImageListAdapter;
import app.common.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /** Likes the images at these positions of the "All" list, then opens the favorites from the menu. */
    static FevoriteActivity favoritesAfterLiking(int... positions) {
        // The main activity stays alive, so its menu can open the favorites after the slider
        // likes.
        MainActivity main = startMain();
        // Opens the slider on the "All" list at image 0; like then moves it to each position in
        // turn.
        ImageSlideActivity slider = openSlider(main, 1, 0);
        for (int position : positions) {
            like(slider, position);
        }
        shadowOf(main).clickMenuItem(R.id.favorite);
        return follow(main, FevoriteActivity.class);
    }

    /**
     * The favorites grid's adapter, whose items are the liked images in the order of the image
     * list.
     */
    static ImageListAdapter grid(FevoriteActivity favorites) {
        return (ImageListAdapter) favorites.recyclerView.getAdapter();
    }

    @Test
    public void favoritesShowTheLikedImagesInATwoColumnGrid() throws Exception {
        FevoriteActivity favorites = favoritesAfterLiking(0, 5);

        assertEquals("Favorite", favorites.getSupportActionBar().getTitle());
        assertEquals(2, ((GridLayoutManager) favorites.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(2, grid(favorites).getItemCount());
        // Likes at 0 and 5 give two cells, so image 5 is the second.
        assertEquals(AppState.imageData.getJSONObject(5).getString("image"), grid(favorites).items.get(1).image);
        // noDataView is static, so it is read from the class rather than from this instance.
        assertEquals(View.GONE, FevoriteActivity.noDataView.getVisibility());
        shadowOf(favorites).clickMenuItem(android.R.id.home);
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void withNothingLikedTheEmptyViewShows() {
        // No positions are given, so nothing is liked and the grid gets an empty list.
        FevoriteActivity none = favoritesAfterLiking();

        assertEquals(0, grid(none).getItemCount());
        assertEquals(View.VISIBLE, FevoriteActivity.noDataView.getVisibility());
    }

    @Test
    public void theDeleteIconUnlikesAndDropsTheCellUntilNoneIsLeft() throws Exception {
        FevoriteActivity favorites = favoritesAfterLiking(0, 5);
        String first = grid(favorites).items.get(0).image;

        // The first press flips islike to "no" both in memory and in the stored array, and leaves
        // one cell.
        favorites.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteicon).performClick();
        idle();
        assertEquals("no", likeOf(AppState.likesArray, first));
        assertEquals("no", likeOf(storedLikes(), first));
        assertEquals(1, grid(favorites).getItemCount());
        assertEquals(View.GONE, FevoriteActivity.noDataView.getVisibility());

        // After the second press the grid is empty and the empty view shows again.
        favorites.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteicon).performClick();
        idle();
        assertEquals(0, grid(favorites).getItemCount());
        assertEquals(View.VISIBLE, FevoriteActivity.noDataView.getVisibility());
    }

    @Test
    public void aFavoriteOpensTheLikedListInTheSliderWhereALikeChangesNothing() throws Exception {
        FevoriteActivity favorites = favoritesAfterLiking(0, 5);

        // Cell 1 is image 5, the second liked one.
        tap(favorites.recyclerView, 1);
        ImageSlideActivity slider = follow(favorites, ImageSlideActivity.class);

        assertEquals(2, slider.adapter.getCount());
        // The slider holds only the two liked images and opens at the tapped cell.
        assertEquals(1, slider.viewPager.getCurrentItem());
        assertEquals(AppState.imageData.getJSONObject(5).getString("image"), slider.imageList.get(1).image);
        // In this list the like control is hidden and the icon shows likeok; a press on it leaves
        // the stored array unchanged.
        assertEquals(View.GONE, slider.favoriteLayout.getVisibility());
        assertEquals(R.drawable.likeok, icon(slider));
        String stored = storedLikes().toString();
        like(slider, 1);
        assertEquals(stored, storedLikes().toString());
        assertEquals(R.drawable.likeok, icon(slider));
    }
}
