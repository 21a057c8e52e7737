/*
 * A collapsing toolbar that reads an optional sizeRatio attribute and always animates its scrims.
 * The ratio is given either as one number or as two numbers joined by a colon. Anything with more
 * parts throws during construction. setScrimsShown forwards to the parent with animation forced on
 * and records the last requested state in a public field.
 */
package com.zennerio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennerio.app.R;

public final class RatioCollapsingToolbarLayout extends CollapsingToolbarLayout {


    public RatioCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public RatioCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RatioCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // Read without a default style, so only values set in XML or the theme are seen.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioCollapsingToolbarLayout);
        String ratio = a.getString(R.styleable.RatioCollapsingToolbarLayout_sizeRatio);
        if (!TextUtils.isEmpty(ratio)) {
            // "3:4" gives two parts; "3:" gives one, since split drops trailing empty strings;
            // ":4" gives "" first, and parseFloat then throws NumberFormatException, as it does
            // for "a:b".
            String[] split = ratio.split(":");
            switch (split.length) {
                case 1: { // 1f
                    float v = Float.parseFloat(split[0]);
                    break;
                }
                case 2: { // 3:4
                    float vX = Float.parseFloat(split[0]);
                    float vY = Float.parseFloat(split[1]);
                    break;
                }
                default: {
                    // Three or more parts, such as "1:2:3", end up here.
                    throw new IllegalArgumentException("are you ok?");
                }
            }
        }
        a.recycle();
    }

    /**
     * Last value passed to setScrimsShown; starts false.
     */
    public boolean scrimsShown;

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The animate argument is ignored, and the parent is called before the equality check, so
        // it runs even when the state is unchanged.
        super.setScrimsShown(shown, true);
        if (scrimsShown == shown) {
            return;
        }
        scrimsShown = shown;
    }
}
