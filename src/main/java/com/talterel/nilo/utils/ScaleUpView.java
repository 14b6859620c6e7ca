package com.talterel.nilo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A home screen icon that grows while it is pressed.
 */
public class ScaleUpView extends TextView {

    public ScaleUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 1.2f : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(100);
    }
}
