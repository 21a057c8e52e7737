/*
 * Draws each page as a circle whose diameter is that page's slider width, centred at height startX
 * / 2. Because calculatePosition sets startX, it must run before draw.
 */
package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.options.IndicatorOptions

internal class FillDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    private val rect = RectF()

    /** A circle per page, the current page's in the selected colour. */
    override fun draw(canvas: Canvas) {
        for (i in 0 until options.pageSize) {
            val radius = sliderWidth(i) / 2
            paint.color = sliderColor(i)
            canvas.drawCircle(sliderLeft(i) + radius, startX / 2, radius, paint)
        }
    }

    /**
     * The start bound is the widest slider plus 6, so widths 8 and 12 give 18.
     */
    override fun computeStartX(): Int {
        return startX.toInt() + 6
    }

}
