package app.indicator.drawer

import android.animation.ArgbEvaluator
import android.graphics.Paint
import app.indicator.options.IndicatorOptions

/**
 * BaseDrawer：绘制 Indicator 的基类
 */
abstract class BaseDrawer(mIndicatorOptions: IndicatorOptions) : IDrawer {

    protected var paint: Paint = Paint().apply { isAntiAlias = true }
    protected var startX = 0f
    protected var endX = 0f
    /**
     * Null unless slideMode is 4 or 5; check before use.
     */
    protected var argbEvaluator: ArgbEvaluator? = null
    var options = mIndicatorOptions
    /**
     * Shared instance: each calculatePosition call overwrites and returns it.
     */
    protected val frame = Bounds()

    init {
        // slide modes 4 and 5 need color interpolation
        when (options.slideMode) {
            4, 5 -> argbEvaluator = ArgbEvaluator()
        }
    }

    override fun calculatePosition(selectedPosition: Int, selectedProgress: Int): Bounds {
        startX = options.normalSliderWidth.coerceAtLeast(options.checkedSliderWidth)
        endX = options.normalSliderWidth.coerceAtMost(options.checkedSliderWidth)

        // Any other orientation value swaps start and end.
        if (options.orientation == 1) {
            frame.start = computeStartX()
            frame.end = computeEndX()
        } else {
            frame.start = computeEndX()
            frame.end = computeStartX()
        }
        return frame
    }

    open fun computeStartX(): Int {
        return options.getSliderHeight().toInt() + 3
    }

    /**
     * Reads startX and endX, so call only after calculatePosition has set them: the widest slider
     * plus, for each further page, a gap and a narrow slider.
     */
    fun computeEndX(): Int {
        return ((options.pageSize - 1) * (options.sliderGap + endX) + startX).toInt() + 6
    }

    /** The left edge of the slider at page [index]: the checked one may be wider. */
    protected fun sliderLeft(index: Int): Float {
        val extra = if (index > options.currentPosition) startX - endX else 0f
        return index * (endX + options.sliderGap) + extra
    }

    protected fun sliderWidth(index: Int): Float {
        return if (index == options.currentPosition) options.checkedSliderWidth else options.normalSliderWidth
    }

    protected fun sliderColor(index: Int): Int {
        return if (index == options.currentPosition) options.selectedColor else options.normalColor
    }

    inner class Bounds {
        var start = 0
        var end = 0
    }

}
