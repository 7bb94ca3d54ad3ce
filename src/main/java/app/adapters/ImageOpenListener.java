/*
 * Opens ImageSlideActivity for the tapped favorites row, passing its index as "imageid" and the
 * list tag 2, where SelectableImageAdapter sends 1.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;

public class ImageOpenListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public ImageOpenListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageSlideActivity.class);
        intent.putExtra("imageid", position);
        intent.putExtra("imagelist",2);
        adapter.context.startActivity(intent);
    }
}
