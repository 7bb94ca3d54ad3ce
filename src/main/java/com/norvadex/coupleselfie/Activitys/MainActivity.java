/*
 * Entry screen that loads the shared data and then builds the tabbed pager. onCreate first creates
 * the shared AdController and binds JsonStorage. It then parses the bundled images.json into
 * AppState.imageData and fills AppState.likesArray from the store, seeding and saving one unliked
 * entry per image when the store is empty. Listeners in both directions keep the two tabs and the
 * pager in step, and the menu opens the favorites and about screens.
 */
package com.norvadex.coupleselfie.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvadex.coupleselfie.R;

import d.b.a.b_2;
import d.b.a.g_2;

import app.adapters.CountedPagerAdapter;
import app.ads.AdController;
import app.common.AppState;
import app.listeners.DismissListener;
import app.listeners.TabSelectListener;
import app.storage.JsonStorage;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Start screen: the tabs "Latest" and "All" over a pager of two image grids. At start the bundled
 * image list is read, and the "jsonarraylike" store, which is made from the image list when empty.
 */
public class MainActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public JsonStorage likeStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AdController.shared = new AdController();
        // Binds the static preferences; the JsonStorage.load below depends on it.
        likeStore = new JsonStorage(this);
        try {
            InputStream input = getAssets().open("images.json");
            byte[] bytes = new byte[input.available()];
            input.read(bytes);
            input.close();
            AppState.imageData = new JSONArray(new String(bytes, "UTF-8"));
            AppState.likesArray = new JSONArray(JsonStorage.load("jsonarraylike"));
            // A store that already has entries is kept as it is, even if the image list has
            // changed since.
            if (AppState.likesArray.length() == 0) {
                // One entry per image, copied with its "image" and "imagenumber", not liked yet.
                for (int j = 0; j < AppState.imageData.length(); j++) {
                    // Copied through its text because put changes the object it is called on;
                    // putting into the original would add "islike" to AppState.imageData too.
                    JSONObject jsonObject = new JSONObject(AppState.imageData.getJSONObject(j).toString());
                    AppState.likesArray.put(jsonObject.put("islike", "no"));
                }
                JsonStorage.save("jsonarraylike", String.valueOf(AppState.likesArray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Latest"));
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        viewPager = findViewById(R.id.viewPager);
        // Two pages, one per tab; the pager reports page changes to the tabs, and the tabs move
        // the pager through TabSelectListener.
        viewPager.setAdapter(new CountedPagerAdapter(this, getSupportFragmentManager(), 2));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.favorite:
                startActivity(new Intent(this, FevoriteActivity.class));
                return true;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks before closing: the positive button finishes, the negative one only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        // The same callback serves the positive button and is also handed to DismissListener for
        // the negative one.
        DialogCallback callback = new DialogCallback();
        new g_2(this, "Do you want to exit?", "Yes", callback, "No", new DismissListener(callback)).show();
    }

    /**
     * Positive-button handler: it dismisses the dialog first, then finishes the activity.
     */
    public class DialogCallback implements g_2.k {
        @Override
        public void a(g_2 materialDialog, b_2 dialogAction) {
            materialDialog.dismiss();
            finish();
        }
    }
}
