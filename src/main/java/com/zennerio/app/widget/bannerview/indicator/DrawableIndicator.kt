/*
 * Provides an indicator view built on BaseIndicatorView that calls the base refresh() on every
 * measure and draw pass and then sizes itself to 0 by 0.
 */
package com.zennerio.app.widget.bannerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.zennerio.app.widget.bannerview.indicator.base.BaseIndicatorView

class DrawableIndicator : BaseIndicatorView {

    constructor(context: Context?) : this(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * A null context throws here through the non-null assertion; the shorter constructors pass 0
     * for defStyleAttr.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        refresh()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        refresh()
        // This replaces the size set by super.onMeasure, so the view takes no layout space even
        // though refresh() has already run.
        setMeasuredDimension(0, 0)
    }

}
