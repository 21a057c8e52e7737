package com.zennerio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Wraps a screen's content and lays a status view (icon and message) over it; StatusLayoutUtils fills it in.
 */
public class StatusLayout extends FrameLayout {

    public ViewGroup mainLayout;
    public LottieAnimationView lottieView;
    public TextView messageView;
    public TextView statusTextView;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isShow() {
        // False until mainLayout has been set.
        return mainLayout != null && mainLayout.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        // Before the status view exists there is nothing to hide.
        if (mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    /** The content is in: the same as {@link #hide()}. */
    public void showComplete() {
        hide();
    }
}
