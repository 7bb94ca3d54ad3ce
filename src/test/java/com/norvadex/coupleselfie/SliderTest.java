/*
 * Checks the image slider reached from the main grids: which list and page it opens, how the like
 * button flips and stores a like per image, and the icon each page shows. It also covers
 * downloading and sharing the current image, the storage permission flow and the animation helper
 * of SliderPagerAdapter. Likes are read back from both AppState.likesArray and the stored
 * "jsonarraylike" to show that the slider updates both. Download and share finish on background
 * work, so those tests wait for their toast or started activity before asserting.
 */
package com.norvadex.coupleselfie;

import static com.norvadex.coupleselfie.MainScreenTest.storedLikes;
import static com.norvadex.coupleselfie.Screens.idle;
import static com.norvadex.coupleselfie.Screens.like;
import static com.norvadex.coupleselfie.Screens.openSlider;
import static com.norvadex.coupleselfie.Screens.startMain;
import static com.norvadex.coupleselfie.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;

import a.a.a.a.f_2;

import app.adapters.SliderPagerAdapter;
import app.common.AppState;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SliderTest {
    /**
     * The permission that download and share need; it is either granted to the app or passed to
     * the result callback.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns islike of the first entry whose image matches, or null when none does.
     */
    static String likeOf(JSONArray likes, String image) throws Exception {
        for (int i = 0; i < likes.length(); i++) {
            if (likes.getJSONObject(i).getString("image").equals(image)) {
                return likes.getJSONObject(i).getString("islike");
            }
        }
        return null;
    }

    static int icon(ImageSlideActivity slider) {
        // likeIconView is static on the class; the returned id is the drawable resource the shown
        // icon was made from.
        return shadowOf(ImageSlideActivity.likeIconView.getDrawable()).getCreatedFromResId();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    @Test
    public void theSliderOpensTheChosenListAtTheChosenImage() throws Exception {
        ImageSlideActivity latest = openSlider(startMain(), 0, 2);
        // Latest holds 18 pages, and its first page is the 18th entry from the end of the image
        // list.
        assertEquals(18, latest.adapter.getCount());
        assertEquals(AppState.imageData.getJSONObject(AppState.imageData.length() - 18).getString("image"),
                latest.imageList.get(0).image);
        assertEquals(2, latest.viewPager.getCurrentItem());
        // Unlike the liked list from the favorites, this list shows the like control.
        assertEquals(View.VISIBLE, latest.favoriteLayout.getVisibility());
        // the page transformer shrinks the pages beside the current one
        for (int i = 0; i < latest.viewPager.getChildCount(); i++) {
            View page = latest.viewPager.getChildAt(i);
            float scale = page.getLeft() == latest.viewPager.getScrollX() ? 1f : 0.75f;
            assertEquals(scale, page.getScaleX(), 0.01f);
        }

        ImageSlideActivity all = openSlider(startMain(), 1, 5);
        // The All list has one page per image.
        assertEquals(AppState.imageData.length(), all.adapter.getCount());
        assertEquals(5, all.viewPager.getCurrentItem());
        // Home in the action bar finishes the slider.
        shadowOf(all).clickMenuItem(android.R.id.home);
        assertTrue(all.isFinishing());
    }

    @Test
    public void withFewerThan18ImagesTheLatestListHoldsThemAll() throws Exception {
        startMain();
        JSONArray five = new JSONArray();
        for (int i = 0; i < 5; i++) {
            five.put(AppState.imageData.getJSONObject(i));
        }
        // The 5-entry list replaces the shared one after start, and the slider is built directly
        // from an intent rather than through the grid.
        AppState.imageData = five;

        ImageSlideActivity latest = Robolectric.buildActivity(ImageSlideActivity.class,
                new Intent().putExtra("imagelist", 0).putExtra("imageid", 1)).setup().get();
        // max(0, 5 - 18) clamps to 0, so Latest takes all 5 and page 1 is entry 1.
        assertEquals(5, latest.adapter.getCount());
        assertEquals(five.getJSONObject(1).getString("image"), latest.imageList.get(1).image);
        assertEquals(1, latest.viewPager.getCurrentItem());
    }

    @Test
    public void aLikeFlipsTheImageSavesTheStoreAndEachPageShowsItsState() throws Exception {
        ImageSlideActivity all = openSlider(startMain(), 1, 3);
        String image = all.imageList.get(3).image;
        // Image 3 starts unliked, so the All list shows ic_heart.
        assertEquals(R.drawable.ic_heart, icon(all));

        like(all, 3);
        // One press sets "yes" both in the shared array and in the stored one.
        assertEquals("yes", likeOf(AppState.likesArray, image));
        assertEquals("yes", likeOf(storedLikes(), image));
        // A liked image in the All list shows heartok.
        assertEquals(R.drawable.heartok, icon(all));
        // The icon follows the page: unliked image 4 shows ic_heart.
        all.viewPager.setCurrentItem(4, false);
        idle();
        assertEquals(R.drawable.ic_heart, icon(all));

        // the "Latest" list holds the last 18 of 20 images: index 3 of all is its index 1
        ImageSlideActivity latest = openSlider(startMain(), 0, 1);
        assertEquals(image, latest.imageList.get(1).image);
        // The same liked image shows likeok in the Latest list.
        assertEquals(R.drawable.likeok, icon(latest));
        // A second press there flips it back to "no" and to ic_heart, so the button toggles.
        like(latest, 1);
        assertEquals("no", likeOf(storedLikes(), image));
        assertEquals(R.drawable.ic_heart, icon(latest));
    }

    @Test
    public void downloadWritesTheImageScansItAndSaysSo() throws Exception {
        ImageSlideActivity slider = openSlider(startMain(), 1, 2);
        // Granted after the slider opens and before the click that checks it.
        grantStorage();

        slider.downloadLayout.performClick();
        String done = "Image Successfully Downloaded In Couple Selfie Folder";
        // The image arrives from Glide's threads, so the toast is polled for up to about two
        // seconds.
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // The file is named JPEG_ plus the page's imageNumber, in the app's folder under Pictures.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Couple Selfie/JPEG_" + slider.imageList.get(2).imageNumber + ".jpg");
        assertTrue(file.length() > 0);
        // The first broadcast asks the media scanner to index the written file's URI.
        Intent scan = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    @Test
    public void aDownloadThatCannotBeWrittenSaysSoAndNothingMore() throws Exception {
        ImageSlideActivity slider = openSlider(startMain(), 1, 2);
        grantStorage();
        // a plain file where the folder should be, so the image cannot be written
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // createNewFile returns true only if nothing was there before, so the folder path is now a
        // plain file.
        assertTrue(new File(pictures, "Couple Selfie").createNewFile());

        slider.downloadLayout.performClick();
        String failed = "Something wants Wrong Try again";
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // No scan broadcast is sent when the write fails.
        assertTrue(shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void shareSendsTheImageFromTheMediaStoreWithTheStoreLink() throws Exception {
        ImageSlideActivity slider = openSlider(startMain(), 1, 2);
        grantStorage();
        // the device's media store, which Robolectric lacks: it keeps what is written to its first entry
        Uri entry = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        shadowOf(slider.getContentResolver()).registerOutputStream(entry, stored);

        slider.shareLayout.performClick();
        waitFor(() -> shadowOf(slider).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the PNG as a stream and the store link
        // as text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(entry, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(stored.size() > 0);
        assertEquals("http://play.google.com/store/apps/details?id=com.norvadex.coupleselfie",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutPermissionDownloadAndShareAskForItAndWithoutNetworkDownloadSaysSo() {
        ImageSlideActivity slider = openSlider(startMain(), 1, 2);

        // Without the permission, share asks for it with request code 123.
        slider.shareLayout.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(slider).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        slider.downloadLayout.performClick();
        // Download asks again, as a separate request for the same storage permission.
        assertNotSame(asked, shadowOf(slider).getLastRequestedPermission());
        assertEquals(STORAGE[0], shadowOf(slider).getLastRequestedPermission().requestedPermissions[0]);

        ConnectivityManager connectivity =
                (ConnectivityManager) slider.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next download click shows an f_2 dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        slider.downloadLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof f_2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGrantedPermissionIsToldAndADeniedOneCanBeAskedAgain() {
        ImageSlideActivity slider = openSlider(startMain(), 1, 2);

        // The result is passed in directly, so no real request is made.
        slider.onRequestPermissionsResult(123, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        slider.onRequestPermissionsResult(123, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        AlertDialog askAgain = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the ask-again dialog without making a new request.
        askAgain.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(askAgain.isShowing());
        assertNull(shadowOf(slider).getLastRequestedPermission());

        // A second denial shows the dialog again, and its positive button asks again with code
        // 123.
        slider.onRequestPermissionsResult(123, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(123, shadowOf(slider).getLastRequestedPermission().requestCode);
    }

    @Test
    public void repeatAnimationPlaysTheSameAnimationOnceMoreInReverse() {
        Animation animation = AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), R.anim.up_from_bottom);

        // repeatAnimation changes the animation it is given and returns that same object, not a
        // copy.
        assertSame(animation, SliderPagerAdapter.repeatAnimation(animation));
        assertEquals(1, animation.getRepeatCount());
        assertEquals(Animation.REVERSE, animation.getRepeatMode());
    }
}
