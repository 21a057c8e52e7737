/*
 * Picks one concrete drawer from the indicator style when it is constructed. It then forwards draw
 * and calculatePosition to that drawer unchanged.
 */
package app.indicator.drawer

import android.graphics.Canvas
import app.indicator.options.IndicatorOptions

/**
 * DrawerDelegate：代理 IDrawer 装饰类
 */
internal class DrawerDelegate(indicatorOptions: IndicatorOptions) : IDrawer {

    private lateinit var mIDrawer: IDrawer

    init {
        // Style 2 gives WormDrawer, style 4 gives ScaleDrawer, and any other value gives
        // FillDrawer, so mIDrawer is always set before first use.
        when (indicatorOptions.indicatorStyle) {
            2 -> mIDrawer = WormDrawer(indicatorOptions)
            4 -> mIDrawer = ScaleDrawer(indicatorOptions)
            else -> mIDrawer = FillDrawer(indicatorOptions)
        }
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    override fun calculatePosition(selectedPosition: Int, selectedProgress: Int): BaseDrawer.Bounds {
        return mIDrawer.calculatePosition(selectedPosition, selectedProgress)
    }


}
