package app.indicator.drawer

import android.graphics.Canvas

/**
 * The contract shared by indicator drawers: render, and compute start and end bounds.
 */
interface IDrawer {
    fun draw(canvas: Canvas)
    fun calculatePosition(position: Int, progress: Int): BaseDrawer.Bounds
}
