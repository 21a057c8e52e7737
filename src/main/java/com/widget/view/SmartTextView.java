/*
 * Subclasses AppCompatTextView and only forwards its three constructors, so text handling works
 * exactly as in the base class.
 */
package com.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the simple dialog.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this constructor.
     */
    public SmartTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes defStyle through as the default style attribute.
     */
    public SmartTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
