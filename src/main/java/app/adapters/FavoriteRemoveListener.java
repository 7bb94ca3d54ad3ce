/*
 * Handles the delete tap on a favorites row. It marks the row's image as unliked in the shared
 * in-memory likes array and in the copy stored under "jsonarraylike", then drops the row from the
 * adapter. Entries are matched by the "image" string of the item at the captured position. When
 * the list becomes empty, the activity's empty-state view is shown.
 */
package app.adapters;

import android.util.Log;
import android.view.View;

import app.common.AppState;

import com.norvadex.coupleselfie.Activitys.FevoriteActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteRemoveListener implements View.OnClickListener {

    public final ImageListAdapter adapter;
    public final int position;

    public FavoriteRemoveListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // This pass changes only AppState.likesArray in memory, and it marks every entry with
            // a matching image, not just the first.
            for (int ii = 0; ii < AppState.likesArray.length(); ii++) {
                JSONObject objectInArray = AppState.likesArray.getJSONObject(ii);
                String imgname = objectInArray.getString("image");

                if (adapter.items.get(position).image.equals(imgname)) {
                    objectInArray.put("islike", "no");
                }

            }

            // The stored copy is parsed fresh, edited and written back whole; only the first match
            // is saved before the method returns, and with no match nothing is removed.
            JSONArray jsonArray = new JSONArray(adapter.storage.load("jsonarraylike"));

            for (int ii = 0; ii < jsonArray.length(); ii++) {
                JSONObject objectInArray = jsonArray.getJSONObject(ii);
                String imgname = objectInArray.getString("image");

                Log.e("imageSliderModelArrayList.get(position).getImagename()", adapter.items.get(position).image);
                Log.e("imageimageimageimageimageimageimage", imgname);

                if (adapter.items.get(position).image.equals(imgname)) {
                    objectInArray.put("islike", "no");

                    adapter.storage.save("jsonarraylike", String.valueOf(jsonArray));
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                    // The full refresh rebinds the remaining rows, so their listeners pick up the
                    // positions shifted by the removal.
                    adapter.notifyDataSetChanged();
                    if(adapter.items.size()==0){
                        FevoriteActivity.noDataView.setVisibility(View.VISIBLE);
                    }
                    return;
                }



            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
