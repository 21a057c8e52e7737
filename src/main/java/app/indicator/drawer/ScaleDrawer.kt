/*
 * Adds nothing to ShapeDrawer, so it draws the same rounded bars.
 */
package app.indicator.drawer

import app.indicator.options.IndicatorOptions

internal class ScaleDrawer(indicatorOptions: IndicatorOptions) : ShapeDrawer(indicatorOptions)
