/*
 * Draws a banner page indicator by handing sizing and drawing to a DrawerDelegate that is built
 * over the base view's indicator options. When XML attributes are present, the constructor first
 * writes style, slide mode, colours, orientation and radius into those options, and only then
 * creates the delegate. After that, onMeasure takes its size from the delegate, and onDraw rotates
 * the canvas for orientations 1 and 3 before the delegate paints.
 */
package com.zennerio.app.widget.bannerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import com.zennerio.app.R
import com.zennerio.app.widget.bannerview.indicator.base.BaseIndicatorView
import app.indicator.drawer.DrawerDelegate
import com.zennerio.app.helper.DensityUtil
import java.util.Objects

class IndicatorView : BaseIndicatorView {

    /**
     * Every constructor chains to the three-argument one, which assigns this as its last step.
     */
    private lateinit var drawer: DrawerDelegate

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This is a local reference to the base class's options object; the setters below change
        // that object.
        val indicatorOptions = this.indicatorOptions
        // Without attributes, the options keep whatever values the base class set.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
            // When style, slide mode or orientation is unset, the attribute read returns 0.
            val indicatorStyle =
                typedArray.getInt(R.styleable.IndicatorView_indicator_style, 0)
            val slideMode =
                typedArray.getInt(R.styleable.IndicatorView_indicator_slide_mode, 0)
            val normalColor =
                typedArray.getColor(
                    R.styleable.IndicatorView_indicator_normal_color,
                    Color.parseColor("#6C6D72")
                )
            val selectedColor =
                typedArray.getColor(
                    R.styleable.IndicatorView_indicator_selected_color,
                    Color.parseColor("#8C18171C")
                )
            val orientation =
                typedArray.getInt(R.styleable.IndicatorView_indicator_orientation, 0)
            // getDimension returns pixels; the fallback is 8 dp converted by DensityUtil.dp2px.
            val radius =
                typedArray.getDimension(
                    R.styleable.IndicatorView_indicator_radius,
                    DensityUtil.dp2px(context, 8f).toFloat()
                )

            indicatorOptions.setNormalColor(normalColor)
            indicatorOptions.setSelectedColor(selectedColor)
            indicatorOptions.setOrientation(orientation)
            indicatorOptions.setSlideMode(slideMode)
            indicatorOptions.setIndicatorStyle(indicatorStyle)
            // The doubled value is stored as both the normal and the selected radius. For example,
            // 8 dp at density 2 reads as 16 px and is stored as 32.
            indicatorOptions.setRadius(radius * 2f)
            indicatorOptions.setSelectedRadius(radius * 2f)
            typedArray.recycle()
        }
        // The delegate is created only after the attributes are applied, so it is built from the
        // options as configured.
        drawer = DrawerDelegate(indicatorOptions)
    }

    override fun onDraw(canvas: Canvas) { //旋转画布，支持不同方向
        super.onDraw(canvas)
        // Orientation 1 rotates 90° about (width/2, width/2): a width of 120 gives a pivot of (60,
        // 60). Orientation 3 rotates 180° about the centre, and any other value draws unrotated.
        if (indicatorOptions.getOrientation() == 1) {
            canvas.rotate(90f, width / 2.toFloat(), width / 2.toFloat())
        } else if (indicatorOptions.getOrientation() == 3) {
            canvas.rotate(
                180f,
                width / 2.toFloat(),
                height / 2.toFloat()
            )
        }
        drawer.draw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // requireNonNull throws if drawer is null by the time layout runs.
        Objects.requireNonNull(drawer)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The delegate's start becomes the measured width and its end the measured height,
        // overriding what super.onMeasure set.
        val measureData = drawer.calculatePosition(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureData.start, measureData.end)

    }

}
