/*
 * Image span that draws its drawable centered vertically between the line's top and bottom, and
 * sizes the line metrics around the drawable.
 */
package utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
	public VerticalImageSpan(Drawable d) {
		super(d);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text,
					 int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable d = getDrawable();
		canvas.save();
		// Centers the drawable in the line. Example: top 0, bottom 60, drawable bottom 40 gives
		// (60-0-40)/2+0 = 10, leaving 10 above and 10 below.
		int translateY = (bottom - top - d.getBounds().bottom) / 2 + top;
		canvas.translate(x, translateY);
		d.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(Paint paint, CharSequence text,
					   int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// Spreads the metrics around half the drawable height. Example: drawable 40, font
			// height 48 gives top 8 and bottom 32, so ascent -32 and descent 8.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}
		// The advance width is the drawable's right bound.
		return rect.right;
	}
}
