/*
 * Shows a grid of images and opens ImageSlideActivity for a tapped one, with an interstitial ad
 * shown on some taps. Binding mirrors the other lists: Glide loads the image, rows reached for the
 * first time animate, and the delete icon is hidden. Taps go to SelectClickListener, which either
 * calls openImage or shows the ad.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.models.GridImage;

import com.norvadex.coupleselfie.Activitys.ImageSlideActivity;
import com.norvadex.coupleselfie.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SelectableImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and starting at 2, so the first grid tap in the process takes the ad branch. After
     * that the count cycles 0, 1, 2, making every third tap an ad tap.
     */
    public static int tapCount = 2;
    public Context context;
    /**
     * Replaced by the constructor's list; the adapter keeps that list object rather than a copy.
     */
    public ArrayList<GridImage> items = new ArrayList<>();
    public int lastAnimatedPosition = -1;
    public SelectableImageAdapter(Context context, ArrayList<GridImage> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;

        if (position > lastAnimatedPosition) {
            Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);

            viewHolder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;

        }

        // The listener captures the position at bind time, and a recycled holder gets a fresh one.
        viewHolder.itemView.setOnClickListener(new SelectClickListener(SelectableImageAdapter.this, position));

        Glide.with(context).load(items.get(position).image).into(viewHolder.image);
        viewHolder.deleteIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout deleteIcon;
        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            deleteIcon = itemView.findViewById(R.id.deleteicon);
        }
    }

    public void openImage(int position){
        Intent intent = new Intent(context, ImageSlideActivity.class);
        // "imagelist" 1 marks this grid; the favorites list sends 2 through ImageOpenListener.
        intent.putExtra("imageid", position);
        intent.putExtra("imagelist",1);
        context.startActivity(intent);

    }

}
