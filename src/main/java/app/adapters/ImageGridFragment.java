/*
 * Builds one page of the main pager as a two-column grid over the shared image list in
 * AppState.imageData, which must be loaded before the pager makes its pages. The "page" argument
 * picks the page: 0 gives RecentImage cells for the tail of the list in a RecentImageAdapter, and
 * any other value gives GridImage cells for every entry in a SelectableImageAdapter.
 */
package app.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.models.GridImage;
import app.models.RecentImage;

import com.norvadex.coupleselfie.R;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * One page of the main pager: page 0 is the grid of the last 18 images, page 1 the grid of all.
 */
public class ImageGridFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_image_grid, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        try {
            if (getArguments().getInt("page") == 0) {
                // Index 0 is the 18th entry from the end, or the first when there are fewer, as in
                // the slider's list 0.
                ArrayList<RecentImage> items = new ArrayList<>();
                // With 20 entries j runs from 2 to 19, which gives 18 cells; with 5 entries max
                // clamps the start to 0 and all 5 show.
                for (int j = Math.max(0, AppState.imageData.length() - 18); j < AppState.imageData.length(); j++) {
                    items.add(new RecentImage(AppState.imageData.getJSONObject(j).getString("image")));
                }
                recyclerView.setAdapter(new RecentImageAdapter(getContext(), items));
            } else {
                ArrayList<GridImage> items = new ArrayList<>();
                for (int j = 0; j < AppState.imageData.length(); j++) {
                    items.add(new GridImage(AppState.imageData.getJSONObject(j).getString("image")));
                }
                recyclerView.setAdapter(new SelectableImageAdapter(getContext(), items));
            }
        } catch (JSONException e) {
            // A malformed entry stops the build before setAdapter runs, so the grid is returned
            // with no adapter.
            e.printStackTrace();
        }
        return recyclerView;
    }
}
