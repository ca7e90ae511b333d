/*
 * Text view that can thicken its glyphs by drawing them filled and stroked; the default
 * strokeWidth of -1 leaves the paint alone.
 */
package com.ralvifen.local.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

	public float strokeWidth = -1;


	public StrokeTextView(Context context) {
		super(context);
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
	}

	public float getStrokeWidth() {
        return strokeWidth;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (strokeWidth >= 0) {
            TextPaint paint = getPaint();
            paint.setStrokeWidth(strokeWidth);
            // The paint keeps FILL_AND_STROKE after this, so setting a negative width later does
            // not go back to plain fill.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
		getPaint().measureText(getText().toString());
		super.onDraw(canvas);
	}

	public void setStrokeWidth(float width) {
	    // Does not invalidate; the new width shows on the next draw.
	    this.strokeWidth = width;
	}

}
