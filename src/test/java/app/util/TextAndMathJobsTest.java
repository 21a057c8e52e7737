/*
 * Checks that GradientSpan measures like its Paint, draws with a LinearGradient and restores the
 * paint's alpha, and that MathUtil.mod returns non-negative results, with 0 for a zero divisor.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;

import app.gradient.GradientSpan;
import app.util.math.MathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextAndMathJobsTest {

    @Test
    public void gradientSpanDrawsOpaqueWithItsShader() {
        GradientSpan span = new GradientSpan();
        span.colors = new int[]{Color.RED, Color.BLUE};
        Paint paint = new Paint();
        paint.setTextSize(40);
        // Alpha is set below opaque so the check after draw shows the paint's alpha is back at
        // 100, whatever the span draws with.
        paint.setAlpha(100);
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        // Expected to return the truncated measured width of the text and fill fm with the paint's
        // own metrics.
        int size = span.getSize(paint, "gradient", 0, 8, fm);
        assertEquals((int) paint.measureText("gradient"), size);
        assertEquals(paint.getFontMetricsInt().ascent, fm.ascent);
        span.draw(new Canvas(Bitmap.createBitmap(400, 80, Bitmap.Config.ARGB_8888)), "gradient", 0, 8, 10, 0, 50, 80, paint);
        assertTrue(paint.getShader() instanceof LinearGradient);
        assertEquals(100, paint.getAlpha());
    }

    @Test
    public void modIsNeverNegative() {
        // Results stay in [0, 5): the remainders -1 and -2 plus 5 give 4 and 3, and a zero divisor
        // yields 0 instead of an exception.
        assertEquals(4, MathUtil.mod(-1, 5));
        assertEquals(3, MathUtil.mod(-7, 5));
        assertEquals(2, MathUtil.mod(7, 5));
        assertEquals(0, MathUtil.mod(3, 0));
    }
}
