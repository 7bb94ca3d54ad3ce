/*
 * Shows recent images in a RecyclerView, using the same row layout as the favorites list but with
 * its delete icon hidden. Each bind loads the image with Glide, animates rows reached for the
 * first time while scrolling down, and attaches a RecentImageOpenListener for the bound position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.models.RecentImage;

import com.norvadex.coupleselfie.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {

    public Context context;
    public ArrayList<RecentImage> items = new ArrayList<>();
    public int lastAnimatedPosition = -1;

    public RecentImageAdapter(Context context, ArrayList<RecentImage> items) {
        this.context = context;
        // The caller's list object is kept, not copied, so later changes to it show up after a
        // notify call.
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

        // lastAnimatedPosition only grows: with rows 0 to 4 shown, scrolling back to row 2 plays
        // nothing, and row 5 animates.
        if (position > lastAnimatedPosition) {
            Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);

            viewHolder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;

        }

        // Set on every bind because holders are reused for other positions.
        viewHolder.itemView.setOnClickListener(new RecentImageOpenListener(RecentImageAdapter.this,position));

        Glide.with(context).load(items.get(position).image).into(viewHolder.image);

        // GONE rather than INVISIBLE, so the hidden icon takes no space in the shared row layout.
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


}
