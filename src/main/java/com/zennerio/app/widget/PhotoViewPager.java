/*
 * Pages photos like its parent pager, but treats IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown while intercepting a touch as "do not intercept".
 */
package com.zennerio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.widget.layout.NestedViewPager;

public final class PhotoViewPager extends NestedViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Leaves the event to the child views instead of starting a page drag.
            return false;
        }
    }
}
