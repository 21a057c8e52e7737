package com.zennerio.app.widget.bannerview.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.indicator.options.IndicatorOptions;

/**
 * A page indicator: a view drawn from its IndicatorOptions.
 */
public class BaseIndicatorView extends View {
    /**
     * One options object for the view's whole life.
     */
    private final IndicatorOptions indicatorOptions = new IndicatorOptions();

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the object itself: changes show at the next measure or draw pass.
     */
    public IndicatorOptions getIndicatorOptions() {
        return indicatorOptions;
    }

    /**
     * Called from the subclasses' own measure and draw passes, so it asks for no new layout or
     * draw (that would loop): the options are read as they are at each pass.
     */
    public void refresh() {
    }
}
