package com.talterel.nilo.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimationHelper {

    /**
     * Moves the view from just past the right edge of the screen to just past its left edge, over
     * and over, each crossing taking duration milliseconds.
     */
    public void rightToLeft(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                Utils.getDeviceWidth() - view.getLeft(), -view.getLeft() - view.getWidth());
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
