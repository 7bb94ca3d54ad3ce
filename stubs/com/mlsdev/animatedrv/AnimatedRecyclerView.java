/*
 * Each cell scales from 80% to full size about its own centre over 300 ms.
 */
package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for an animated RecyclerView library: a RecyclerView whose cells grow to their size, one
 * after another, when its layout animation is scheduled.
 */
public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation grow = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(300);
        setLayoutAnimation(new LayoutAnimationController(grow));
    }
}
