/*
 * Binds favorite images into a RecyclerView. Each row loads its image through Glide, slides in the
 * first time its position is reached, opens the slideshow on tap and removes itself through the
 * delete icon. Both listeners receive this adapter and the bound position, and they reach back
 * into its public items, context and storage fields.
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

import app.models.ImageItem;
import app.storage.JsonStorage;

import com.norvadex.coupleselfie.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public  class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Replaced by the constructor's list object, so removals made by FavoriteRemoveListener change
     * the caller's list too.
     */
    public ArrayList<ImageItem> items = new ArrayList<>();
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    public int lastAnimatedPosition = -1;
    public JsonStorage storage;
    public ImageListAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        this.items = items;

        storage = new JsonStorage(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;

        // Animates a row only when it is first reached while moving down: after binding 0 to 5,
        // scrolling back to 3 plays nothing, while 6 animates.
        if (position > lastAnimatedPosition) {
            Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);

            viewHolder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;

        }

        // New listeners are made on each bind because a recycled holder may now show a different
        // position.
        viewHolder.itemView.setOnClickListener(new ImageOpenListener(ImageListAdapter.this,position));

        Glide.with(context).load(items.get(position).image).into(viewHolder.image);

        viewHolder.deleteIcon.setOnClickListener(new FavoriteRemoveListener(ImageListAdapter.this,position));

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
