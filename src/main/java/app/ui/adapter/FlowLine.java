/*
 * Collects measured views into one row of a flow layout, keeping the row's total width including
 * spacing and its tallest height; tryAddView returns false once the next view no longer fits.
 */
package app.ui.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 *    流式布局中的一行
 */
public class FlowLine {

    public int lineWidth;
    public int lineHeight;

    public int maxWidth;
    public float spacing;

    public boolean wrapEnabled;
    public boolean lineFull;

    public List<View> views = new ArrayList<>();

    public FlowLine(int maxWidth, float spacing, boolean wrapEnabled){
        this.maxWidth = maxWidth;
        this.spacing = spacing;
        this.wrapEnabled = wrapEnabled;
    }

    /**
     * Views must be measured first. The first view always fits and is clamped to maxWidth if
     * wider. Example: maxWidth 300, spacing 10, widths 120 then 150 give 280; a third view of 20
     * is refused because 20 > 300-280-10.
     */
    public boolean tryAddView(View itemView){
        if (views.size() != 0 && (itemView.getMeasuredWidth() > maxWidth - lineWidth - spacing)) {
            return false;
        }
        int viewWidth = itemView.getMeasuredWidth();
        int viewHeight = itemView.getMeasuredHeight();
        if (views.size() == 0) {
            if (viewWidth > maxWidth) {
                lineWidth = maxWidth;
                lineHeight = viewHeight;
            } else {
                lineWidth = viewWidth;
                lineHeight = viewHeight;
            }
        } else {
            // The float sum is narrowed back to int, which drops any fraction from the spacing.
            lineWidth += spacing + viewWidth;
            lineHeight = viewHeight > lineHeight ? viewHeight : lineHeight;
        }
        views.add(itemView);
        return true;
    }

}
