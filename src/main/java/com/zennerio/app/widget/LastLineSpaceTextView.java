/*
 * Trims the measured height of a text view by its extra line spacing, but only in one case. That
 * case is when maxLines hides trailing lines and the measured height equals the full layout height
 * minus those hidden lines. The trim happens after the normal TextView measurement, and only when
 * the extra spacing fits below the last shown line's glyphs.
 */
package com.zennerio.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LastLineSpaceTextView extends AppCompatTextView {

    public Rect firstLineBounds = new Rect();
    public Rect lastLineBounds = new Rect();

    public LastLineSpaceTextView(Context context) {
        this(context, null);
    }

    public LastLineSpaceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastLineSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // With maxLines 3 and 5 laid-out lines this is 2; with no lines it is -1 and the height
        // stays as measured.
        int firstLineIndex = Math.min(getMaxLines(), getLineCount()) - 1;
        int lastLineIndex = getLineCount() - 1;
        int bottomLineSpacing = 0;
        if (firstLineIndex >= 0) {
            Layout layout = getLayout();
            // getLineBounds returns that line's baseline, not its top.
            int firstLineTopBound = getLineBounds(firstLineIndex, firstLineBounds);
            getLineBounds(lastLineIndex, lastLineBounds);
            // Height of the lines hidden by maxLines; 0 when none are hidden.
            int lastLineHeight = (lastLineBounds.bottom - firstLineBounds.bottom);
            int spacing = 0;
            if (getMeasuredHeight() == getLayout().getHeight() - lastLineHeight) {
                if (getLineSpacingExtra() != 0) {
                    int firstLineBottom = firstLineBounds.bottom;
                    int firstLineBaseLine = firstLineTopBound + layout.getPaint().getFontMetricsInt().descent;
                    int lineSpaceBottom = firstLineBottom - (firstLineBaseLine + getPaddingBottom());
                    // With extra 8 and room 10 the height shrinks by 8; with extra 12 it is
                    // unchanged.
                    if (!(getLineSpacingExtra() > lineSpaceBottom)) {
                        spacing = (int) getLineSpacingExtra();
                    }
                }
            }
            bottomLineSpacing = spacing;
        }
        setMeasuredDimension(width, height - bottomLineSpacing);
    }
}
