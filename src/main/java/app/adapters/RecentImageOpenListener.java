/*
 * Click handler for one cell of the recent grid: it starts ImageSlideActivity with the cell's
 * position and list 0, using the adapter's context to start it.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;

/**
 * Used by RecentImageAdapter cells to open the slider at this position.
 */
public class RecentImageOpenListener implements View.OnClickListener {
    public final RecentImageAdapter adapter;
    /**
     * Position within the recent list, which is also the slider page to open.
     */
    public final int position;

    public RecentImageOpenListener(RecentImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageSlideActivity.class);
        intent.putExtra("imageid", position);
        // "imagelist" 0 marks the recent list as the source that the position indexes.
        intent.putExtra("imagelist",0);
        adapter.context.startActivity(intent);
    }
}
