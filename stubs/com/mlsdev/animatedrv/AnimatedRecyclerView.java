package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for an animated RecyclerView library: a RecyclerView whose cells fade in, one after
 * another, when its layout animation is scheduled.
 */
public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(context, android.R.anim.fade_in)));
    }
}
