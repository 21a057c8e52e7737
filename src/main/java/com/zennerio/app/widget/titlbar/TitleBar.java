/*
 * A title bar with three TextViews (start, centre and end), built with the shared default BarStyle
 * for background, text views and back icon. Clicks reach the TitleBarProvider only after
 * setOnTitleBarListener, which also makes the three views clickable. The setters change text and
 * compound icons on those views.
 */
package com.zennerio.app.widget.titlbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.bar.style.BarStyle;
import app.ui.status.TitleBarProvider;

/**
 * Title bar with a left (back), a centred title and a right view; clicks go to the {@link TitleBarProvider}.
 * Its look comes from the default {@link BarStyle}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * All bars share this style, and it is read only in the constructor, so setDefaultStyle
     * changes only bars built afterwards.
     */
    private static BarStyle sDefaultStyle = new BarStyle();

    public final TextView leftView;
    public final TextView titleView;
    public final TextView rightView;
    public TitleBarProvider mListener;

    public static void setDefaultStyle(BarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels: at density 3.0 this is 144.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setBackground(sDefaultStyle.getBackgroundDrawable(context));
        // addText reads getMinimumHeight, so setMinimumHeight must come before it.
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 16);
        titleView = addText(Gravity.CENTER, 18);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 16);
        setLeftIcon(sDefaultStyle.getBackIcon(context));
    }

    private TextView addText(int gravity, int sp) {
        TextView view = sDefaultStyle.createTextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sp);
        // The side padding is a quarter of the bar height: 144 / 4 = 36 px.
        int padding = getMinimumHeight() / 4;
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, getMinimumHeight(), gravity));
        return view;
    }

    public void setOnTitleBarListener(TitleBarProvider listener) {
        mListener = listener;
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The public mListener field can be null, so clicks are dropped until one is set.
        if (mListener == null) {
            return;
        }
        if (view == leftView) {
            mListener.onLeftClick(view);
        } else if (view == titleView) {
            mListener.onTitleClick(view);
        } else if (view == rightView) {
            mListener.onRightClick(view);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    /**
     * Relative drawables sit at the start side, which is the right side in right-to-left layouts.
     */
    public void setLeftIcon(Drawable icon) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public Drawable getLeftIcon() {
        // In the relative drawables array, index 0 is start and index 2 is end, matching the two
        // setters.
        return leftView.getCompoundDrawablesRelative()[0];
    }

    public void setRightIcon(Drawable icon) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawablesRelative()[2];
    }
}
