/*
 * An AppCompatTextView that thickens its glyphs with an outline. When strokeWidth is zero or more,
 * onDraw switches the view's text paint to FILL_AND_STROKE with that width before drawing. It also
 * records the measured width of the current text on every draw. setStrokeWidth only stores the
 * value and requests no redraw, so a new width appears on the next draw.
 */
package com.rallenia.obteto.local.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可设置描边宽度的文字控件
 */
public class StrokeTextView extends AppCompatTextView {

    //描边宽度，默认-1，不小于0时生效。
    public float strokeWidth = -1;

    //测量得到的文本宽度
    public float measuredTextWidth;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {

        //描边宽度，默认-1，不小于0时生效。
        if (strokeWidth >= 0) {
            Paint paint = getPaint();
            // getPaint is the view's own paint, so the style and width persist; setting
            // strokeWidth back below 0 skips this block and leaves the earlier stroke on the
            // paint.
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        // The text is measured with the paint as configured for this draw, including any stroke
        // width just applied.
        measuredTextWidth = getPaint().measureText(getText().toString());

        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;


    }


}
