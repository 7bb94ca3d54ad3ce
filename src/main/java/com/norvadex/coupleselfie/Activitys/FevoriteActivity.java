/*
 * Shows the user's liked images in a two-column animated grid. The likes are a JSON array read
 * from JsonStorage under "jsonarraylike"; loadFavorites keeps the entries whose "islike" is "yes",
 * and setupRecyclerView binds them to a new ImageListAdapter. initViews does the first load in
 * onCreate. onResume reloads while the shared AppState.needsRefresh flag is set, clearing it only
 * when the stored array is non-empty.
 */
package com.norvadex.coupleselfie.Activitys;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.norvadex.coupleselfie.R;

import app.adapters.ImageListAdapter;
import app.models.ImageItem;
import app.common.AppState;
import app.storage.JsonStorage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FevoriteActivity extends AppCompatActivity {
    public AnimatedRecyclerView recyclerView;
    public Toolbar toolbar;
    public JsonStorage likeStore ;
    public ArrayList<ImageItem> items = new ArrayList<>();
    /**
     * Static, so all instances share one reference, replaced by each initViews.
     */
    public static TextView noDataView;
    /**
     * Holds the islike value of every entry that has that key; here it only decides whether any
     * entry is liked.
     */
    public ArrayList<String> likes = new ArrayList<String>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fevorite);
        // A JSONException from parsing the stored text is dropped, leaving the screen as initViews
        // had set it up to that point.
        try {
            initViews();
        } catch (JSONException e) {
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared below only for a non-empty array, so an empty store is read again on
        // every resume.
        if(AppState.needsRefresh){
            try {
                likeStore= new JsonStorage(this);
                JSONArray jsonArray = new JSONArray( JsonStorage.load("jsonarraylike"));
                Log.e( "jsonArrayjsonArrayjsonArray", String.valueOf(jsonArray) );
                // Compares the serialized text, so any element at all, even one without an islike
                // key, takes the else branch.
                if ( jsonArray.toString().equals( "[]" )){
                    noDataView.setVisibility(View.VISIBLE);
                    // Loading the empty array still binds an empty adapter, which clears any
                    // favourites shown before.
                    loadFavorites(jsonArray);
                }else {
                    AppState.needsRefresh = false;
                    loadFavorites(jsonArray);
                }

            }catch (Exception e){

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch( item.getItemId() ) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    @SuppressLint("LongLogTag")
    public final void initViews() throws JSONException {
        recyclerView =  findViewById(R.id.recycler_view);
        toolbar =  findViewById(R.id.toolbar);
        noDataView =  findViewById(R.id.nodata);

        setSupportActionBar(toolbar);
        Drawable back = getResources().getDrawable(R.drawable.ic_back2);
        back.setColorFilter(getResources().getColor(R.color.colorwhite), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(back);
        getSupportActionBar().setTitle("Favorite");
        likeStore= new JsonStorage(this);
        JSONArray jsonArray = new JSONArray( JsonStorage.load("jsonarraylike"));
        // With an empty store no adapter is set here, and the grid stays empty until a later load.
        if ( jsonArray.toString().equals( "[]" )){
            noDataView.setVisibility(View.VISIBLE);
        }else {
            Log.e( "jsonarraylikejsonarraylikejsonarraylikejsonarraylike", String.valueOf(jsonArray) );
        loadFavorites(jsonArray);

        }


        // setStatusBarColor exists only from API 21, and the bar-background flag is needed for the
        // colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#2d2d2d"));
        }

    }

    /**
     * Entries without islike are skipped. For example,
     * [{islike:yes,image:a},{islike:no,image:b},{image:c}] gives items [a] and likes [yes, no],
     * and hides noDataView. A JSON error is printed and skips setupRecyclerView, leaving the lists
     * filled up to the bad entry.
     */
    public final void loadFavorites(JSONArray jsonArray) {
        try {
            // items and likes are rebuilt from scratch on each call, so a reload does not append
            // to the previous lists.
            items.clear();
            likes.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("islike")){
                    String isLike = jsonObject.getString("islike");
                    likes.add(isLike);
                    if (isLike .equals("yes")){
                        String imageUrl = jsonObject.getString("image");
                        Log.e("imageimageimageimage", String.valueOf(imageUrl ));
                        items.add(new ImageItem(imageUrl));
                    }
                }
            }
            // Checking likes gives the same answer as checking items, since an item is added
            // exactly when "yes" is added.
            if (likes.contains ( "yes" ) ){
                noDataView.setVisibility(View.GONE);
                Log.e ( "not nullllll", "not  nullllll" );
            }else{
                noDataView.setVisibility(View.VISIBLE);
                Log.e ( "nullllll", "nullllll" );
            }


            setupRecyclerView();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds a new adapter and layout manager on every call rather than updating the old adapter,
     * and scheduleLayoutAnimation replays the entry animation each time.
     */
    public final void setupRecyclerView() {
        ImageListAdapter mAdapter = new ImageListAdapter(this, items);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.scheduleLayoutAnimation();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
    }
}
