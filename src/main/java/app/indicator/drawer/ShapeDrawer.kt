package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.options.IndicatorOptions

internal abstract class ShapeDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    protected var rect = RectF()

    /**
     * A rounded bar per page, the current page's in the selected colour; WormDrawer and ScaleDrawer
     * inherit it.
     */
    override fun draw(canvas: Canvas) {
        val height = options.getSliderHeight()
        for (i in 0 until options.pageSize) {
            paint.color = sliderColor(i)
            rect.set(sliderLeft(i), 0f, sliderLeft(i) + sliderWidth(i), height)
            canvas.drawRoundRect(rect, height / 2, height / 2, paint)
        }
    }
}
