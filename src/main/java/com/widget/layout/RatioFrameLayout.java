/*
 * Subclasses FrameLayout and only forwards its three constructors, so measuring and layout work
 * exactly as in the base class.
 */
package com.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The FrameLayout that boxes the home banner.
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this constructor.
     */
    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes defStyle through as the default style attribute.
     */
    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
