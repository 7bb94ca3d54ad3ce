/*
 * Pages through ImageDetail items, each page an inflated slider_image_item whose image Glide
 * loads. instantiateItem adds the page view to the container and returns that same view as the
 * page key. isViewFromObject therefore matches by identity, and destroyItem removes that view
 * again.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.common.SingleTapListener;
import app.models.ImageDetail;
import app.storage.JsonStorage;

import app.pager.PagerAdapter;

import com.norvadex.coupleselfie.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {

    public Context context;
    public List<ImageDetail> items;

    /**
     * imageView and currentItem are overwritten on every instantiateItem call, so they hold
     * whichever page was built last, not necessarily the one on screen.
     */
    public ImageView imageView;
    public ImageDetail currentItem;
    public LayoutInflater inflater;
    public JsonStorage storage;

    /**
     * imageListType is not used. The raw List is assigned without an element check, so a wrong
     * element type fails only on a later read.
     */
    public SliderPagerAdapter(List items, Context context, int imageListType) {
        this.items = items;
        this.context = context;

        storage = new JsonStorage(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }

    @SuppressLint("LongLogTag")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root's XML layout parameters are not applied; addView then gives
        // the view default ones.
        View itemView = inflater.inflate(R.layout.slider_image_item, null);

        currentItem = items.get(position);


        imageView = itemView.findViewById(R.id.imageView);

        Glide.with(context).load(currentItem.image).into(imageView);

        imageView.setOnClickListener(new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {


            }

        });


        container.addView(itemView, 0);
        return itemView;
    }

    /**
     * Mutates and returns the same Animation: one repeat in REVERSE mode plays it forward once,
     * then backward once.
     */
    public static Animation repeatAnimation(Animation animation) {
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }


}
