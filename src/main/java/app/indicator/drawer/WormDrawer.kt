/*
 * Adds nothing to ShapeDrawer, so its drawing and bounds match ScaleDrawer exactly.
 */
package app.indicator.drawer

import app.indicator.options.IndicatorOptions

internal class WormDrawer(indicatorOptions: IndicatorOptions) : ShapeDrawer(indicatorOptions)
