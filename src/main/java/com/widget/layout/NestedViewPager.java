/*
 * Subclasses ViewPager but only forwards its two constructors, so it behaves exactly like the base
 * class.
 */
package com.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that photo pagers build on.
 */
public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this constructor.
     */
    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
