package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.options.IndicatorOptions

internal class FillDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
    }

    /**
     * Depends on startX, which calculatePosition sets before calling this.
     */
    override fun computeStartX(): Int {
        return startX.toInt() + 6
    }

}
