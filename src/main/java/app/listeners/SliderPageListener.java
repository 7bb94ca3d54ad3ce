/*
 * Keeps the slideshow's like icon and its download, favorite and share buttons in step with the
 * page being scrolled. All of this runs in onPageScrolled, which fires many times during a drag.
 * Each call re-reads AppState.likesArray for the image at position and replaces the three click
 * listeners with new ones that capture that position. Likes are toggled in the shared array and
 * saved whole under "jsonarraylike", the same key FavoriteRemoveListener reads. onPageSelected and
 * onPageScrollStateChanged do nothing.
 */
package app.listeners;

import a.a.a.a.f_2;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.common.AppState;

import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;
import com.norvadex.coupleselfie.R;

import org.json.JSONObject;

public class SliderPageListener implements ViewPager.OnPageChangeListener {
    public final ImageSlideActivity activity;

    public SliderPageListener(ImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    @SuppressLint("LongLogTag")
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
        try {
            // In list type 2 the icon always shows the liked state, and no lookup is done.
            if(AppState.imageListType==2){

                ImageSlideActivity.likeIconView.setColorFilter(activity.getResources().getColor(R.color.colorwhite));
                ImageSlideActivity.likeIconView.setImageResource(R.drawable.likeok);
            }
            else{
                // Linear scan matching the page's image name. An unmatched image leaves the icon
                // as it was set for an earlier position, and for duplicate entries the last one
                // wins.
                for (int ii = 0; ii < AppState.likesArray.length(); ii++) {
                    JSONObject objectInArray = AppState.likesArray.getJSONObject(ii);
                    String imgname = objectInArray.getString("image");
                    if (activity.imageList.get(position).image.equals(imgname)) {
                        String islike = objectInArray.getString("islike");
                        // Only the exact string "no" shows the empty heart; any other value counts
                        // as liked.
                        if (islike.equals("no")) {
                            ImageSlideActivity.likeIconView.setImageResource(R.drawable.ic_heart);
                        } else {
                            ImageSlideActivity.likeIconView.setColorFilter(activity.getResources().getColor(R.color.colorwhite));
                            ImageSlideActivity.likeIconView.setImageResource(R.drawable.likeok);
                        }
                    }
                }
            }



            activity.downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Download needs both a connection and storage permission; without permission,
                    // the tap requests it and does nothing further.
                    if (activity.isNetworkConnected()) {
                        if (activity.hasStoragePermission()) {
                            activity.downloadImage(position);
                        } else {
                            Log.e("not have permission", "poprewogkfmgbfb");
                            activity.requestStoragePermission();
                        }

                    } else {
                        // With no connection, a new f_2 built from fixed arguments is shown
                        // instead.
                        new f_2(activity, 0, 0, 0, 0, 0, 0.0F, null, null, 0, 0, 0, 0, false, null).show();
                    }

                }
            });

            // Toggles the like for the captured page. In list type 2 a tap does nothing.
            activity.favoriteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Failures here are swallowed without logging, unlike the outer handler.
                    try {
                        if(AppState.imageListType==2){

                        }
                        else{
                            for (int ii = 0; ii < AppState.likesArray.length(); ii++) {
                                JSONObject objectInArray = AppState.likesArray.getJSONObject(ii);
                                String imgname = objectInArray.getString("image");
                                if (activity.imageList.get(position).image.equals(imgname)) {
                                    String islike = objectInArray.getString("islike");
                                    // Each matching entry flips: "no" becomes "yes", anything else
                                    // becomes "no". The whole array is saved after each flip, so
                                    // storage mirrors memory.
                                    if (islike.equals("no")) {
                                        ImageSlideActivity.likeIconView.setColorFilter(activity.getResources().getColor(R.color.colorwhite));
                                        ImageSlideActivity.likeIconView.setImageResource(R.drawable.heartok);

                                        objectInArray.put("islike", "yes");
                                        activity.likeStore.save("jsonarraylike", String.valueOf(AppState.likesArray));
                                    } else {
                                        ImageSlideActivity.likeIconView.setImageResource(R.drawable.ic_heart);
                                        objectInArray.put("islike", "no");
                                        activity.likeStore.save("jsonarraylike", String.valueOf(AppState.likesArray));

                                    }

                                }

                            }
                        }

                    } catch (Exception e) {

                    }

                }
            });

            activity.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sharing checks only storage permission, not the network.
                    if (activity.hasStoragePermission()) {
                        activity.shareImage(position);
                    } else {
                        Log.e("not have permission", "poprewogkfmgbfb");

                        activity.requestStoragePermission();

                    }


                }
            });

        } catch (Exception e) {
            // A failure stops the remaining setup, so a listener attached by an earlier call may
            // stay in place.
            e.printStackTrace();
        }


    }

    @SuppressLint("LongLogTag")
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
