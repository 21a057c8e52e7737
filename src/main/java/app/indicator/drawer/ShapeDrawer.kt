package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.options.IndicatorOptions

internal abstract class ShapeDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    protected var rect = RectF()

    /**
     * Empty body; WormDrawer and ScaleDrawer inherit it, so neither draws anything.
     */
    override fun draw(canvas: Canvas) {
    }
}
