package app.gradient;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Replacement span that draws its text with a linear gradient shader; draw relies on width set by
 * getSize.
 */
public class GradientSpan extends ReplacementSpan {
	public static final int DEFAULT_MODE = 0;

	public int[] colors;
	public float[] positions;
	public float width;
	public int mode;


	@Override
	public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y,
					 int bottom, Paint paint) {
		// mode 1: vertical gradient over the line height, otherwise horizontal over the measured text width
		Shader shader;
		if (mode == 1)
		{
			// Vertical gradient from the line top, as tall as descent minus ascent, e.g. ascent -20
			// and descent 6 give 26 pixels.
			shader = new LinearGradient(0, top, 0, top + paint.descent() - paint.ascent(), colors, positions, Shader.TileMode.REPEAT);
		} else
		{
			// Horizontal gradient starts at x so it follows the span's own text, not the line
			// start; uses width from the last getSize call.
			shader = new LinearGradient(x, 0, x + width, 0, colors, positions, Shader.TileMode.REPEAT);
		}
		// The shader stays set on the shared paint after drawing; only alpha is restored.
		paint.setShader(shader);
		// draw fully opaque, then restore the paint's alpha
		int alpha = paint.getAlpha();
		if (alpha != 255)
		{
			paint.setAlpha(255);
		}
		canvas.drawText(source, start, end, x, y, paint);
		paint.setAlpha(alpha);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
		// Stored for draw, which reads width for the horizontal gradient end.
		width = paint.measureText(text, start, end);
		Paint.FontMetricsInt fmp = paint.getFontMetricsInt();
		// The metrics argument may be null when only the width is wanted.
		if (fontMetricsInt != null)
		{
			fontMetricsInt.top = fmp.top;
			fontMetricsInt.ascent = fmp.ascent;
			fontMetricsInt.descent = fmp.descent;
			fontMetricsInt.bottom = fmp.bottom;
		}
		// Truncates the float width, e.g. 42.7 returns 42.
		return (int) width;
	}

}
