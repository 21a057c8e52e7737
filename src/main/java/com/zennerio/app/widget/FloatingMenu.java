/*
 * A FrameLayout whose first child stays visible while every later child is a menu item. A tap on
 * the layout flips the open flag: opening fades the items in, and closing fades them out and hides
 * them. open and close can also be called directly with any duration.
 */
package com.zennerio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A floating menu: a tap on it opens or closes it; open, its menu items (the children after the
 * first) show, closed they fade out and hide.
 */
public class FloatingMenu extends FrameLayout implements View.OnClickListener {
    /**
     * Fade length in milliseconds.
     */
    private static final int DURATION = 300;

    public OnMenuListener listener;
    private boolean open;

    public FloatingMenu(Context context) {
        this(context, null);
    }

    public FloatingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The items are hidden once the XML children exist, so the menu starts closed, matching
        // open == false.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (open) {
            close(DURATION);
        } else {
            open(DURATION);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void open(int duration) {
        open = true;
        for (int i = 1; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // Cancelling also drops an unfinished close's end action, which runs only on a normal
            // finish, so a quick reopen is not hidden afterwards.
            item.animate().cancel();
            // Starting from alpha 0 makes every open fade in fully, even from a half-finished
            // close.
            item.setAlpha(0f);
            item.setVisibility(VISIBLE);
            item.animate().alpha(1f).setDuration(duration);
        }
    }

    public void close(int duration) {
        open = false;
        for (int i = 1; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.animate().cancel();
            // GONE is set only after the fade, so items stay visible while they fade.
            item.animate().alpha(0f).setDuration(duration).withEndAction(() -> item.setVisibility(GONE));
        }
    }

    /** The screen that hosts the menu. */
    public interface OnMenuListener {
    }
}
