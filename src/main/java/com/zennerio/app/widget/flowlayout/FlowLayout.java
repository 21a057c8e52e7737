/*
 * Wraps children into rows no wider than the padded width. onMeasure measures each visible child
 * and fills FlowLine rows, opening a new row when a child does not fit, then sizes itself from the
 * widest row and the stacked heights. onLayout places the children from the rows of the last
 * measure.
 */
package com.zennerio.app.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.FlowLine;
import app.ui.adapter.SearchTagAdapter;

/**
 * Lays its children out left to right in rows that wrap at its width (tags of a SearchTagAdapter).
 */
public class FlowLayout extends ViewGroup {
    /** Gap between tags and between rows, in pixels. */
    public float spacing;
    private final List<FlowLine> lines = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels: at density 2.0 this is 16 px.
        spacing = 8 * context.getResources().getDisplayMetrics().density;
    }

    /** Shows the adapter's items here, and again on each render() of the adapter. */
    public void setAdapter(SearchTagAdapter adapter) {
        // The adapter keeps this layout so its render() can refill it later.
        adapter.container = this;
        adapter.render();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit (UNSPECIFIED), nothing forces a wrap.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // The rows are rebuilt on each measure, and onLayout reads the rows this pass leaves.
        lines.clear();
        FlowLine line = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // When tryAddView returns false, a new row is opened and this child goes into it.
            if (line == null || !line.tryAddView(child)) {
                line = new FlowLine(maxWidth, spacing, true);
                line.tryAddView(child);
                lines.add(line);
            }
        }
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i++) {
            width = Math.max(width, lines.get(i).lineWidth);
            // Spacing goes only between rows: rows 40 and 30 high with 16 px spacing and no
            // padding give 40 + 16 + 30 = 86. The float spacing is truncated to int by +=.
            height += lines.get(i).lineHeight + (i > 0 ? spacing : 0);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (FlowLine line : lines) {
            int left = getPaddingLeft();
            for (View child : line.views) {
                // A child wider than the row is clipped to the row's maximum width.
                int width = Math.min(child.getMeasuredWidth(), line.maxWidth);
                child.layout(left, top, left + width, top + child.getMeasuredHeight());
                left += width + line.spacing;
            }
            top += line.lineHeight + line.spacing;
        }
    }
}
