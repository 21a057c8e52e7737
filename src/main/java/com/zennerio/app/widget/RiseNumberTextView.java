/*
 * A text view whose constructors and onFinishInflate only forward to AppCompatTextView, so it
 * measures and draws exactly as its parent does.
 */
package com.zennerio.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RiseNumberTextView extends AppCompatTextView {

    public RiseNumberTextView(Context context) {
        // Calls the parent directly rather than chaining to the two-argument constructor.
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
