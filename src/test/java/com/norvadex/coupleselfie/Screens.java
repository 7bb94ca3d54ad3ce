/*
 * Test helpers that drive the app through its real entry points on Robolectric's paused main
 * looper: each action is followed by idle, so posted work runs before the caller asserts. follow
 * turns the last intent an activity asked for into a started activity, so screens are reached in
 * the same chain as in the app. grid and like pick pages without smooth scrolling, so the target
 * is current at once.
 */
package com.norvadex.coupleselfie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;
import com.norvadex.coupleselfie.Activitys.MainActivity;

import app.adapters.SelectableImageAdapter;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Opens the screens as the app does, from MainActivity on, and waits for what they do.
 */
final class Screens {
    private Screens() {}

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds; Glide delivers its loads from its own threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds; if done never holds, the loop just ends
        // and the caller's assertions report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // One last idle runs what the final load posted.
        idle();
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The grid on page (0 "Latest", 1 "All") of the main pager. */
    static RecyclerView grid(MainActivity main, int page) {
        // Without smooth scroll the page is current after a single idle.
        main.viewPager.setCurrentItem(page, false);
        idle();
        ViewGroup pager = main.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView grid = (RecyclerView) pager.getChildAt(i);
            // Pages sit side by side, so the shown page is the child whose left edge equals the
            // pager's scroll; page 1 of a 400-wide pager has left 400 and scroll 400.
            if (grid.getLeft() == pager.getScrollX()) {
                return grid;
            }
        }
        throw new AssertionError("no grid on page " + page);
    }

    static void tap(RecyclerView grid, int position) {
        // The view holder is null if the cell is not laid out, so the position must be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Opens the slider as a tap on the main screen's grid on page (0 "Latest", 1 "All") does. */
    static ImageSlideActivity openSlider(MainActivity main, int page, int position) {
        // Set to zero so that this tap opens the slider rather than the ad.
        SelectableImageAdapter.tapCount = 0;
        tap(grid(main, page), position);
        return follow(main, ImageSlideActivity.class);
    }

    /** Taps the like button on the slider's page at position. */
    static void like(ImageSlideActivity slider, int position) {
        slider.viewPager.setCurrentItem(position, false);
        idle();
        slider.favoriteLayout.performClick();
    }

    /** Starts the activity that from asked for last, with the intent it gave. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Taking the intent removes it, so each start can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
