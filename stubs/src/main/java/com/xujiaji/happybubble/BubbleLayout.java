// Stand-in for HappyBubble's BubbleLayout (com.xujiaji.happybubble, not served): a FrameLayout drawn as a
// rounded bubble with a triangular "look" on its bottom edge at the look position.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int lookPosition;
    private int lookWidth;
    private int lookLength;
    private int bubbleRadius;
    private int bubbleColor = Color.WHITE;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        lookWidth = (int) (13 * density);
        lookLength = (int) (12 * density);
        bubbleRadius = (int) (8 * density);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + lookLength);
    }

    public int getLookPosition() { return lookPosition; }

    public void setLookPosition(int position) {
        lookPosition = position;
        invalidate();
    }

    public int getLookWidth() { return lookWidth; }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    public int getLookLength() { return lookLength; }

    public int getBubbleColor() { return bubbleColor; }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public int getBubbleRadius() { return bubbleRadius; }

    public void setBubbleRadius(int radius) {
        bubbleRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - lookLength;
        rect.set(0, 0, getWidth(), bottom);
        path.reset();
        path.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);
        // The look hangs below the body, its left edge at lookPosition.
        float start = Math.max(0, Math.min(lookPosition, getWidth() - lookWidth));
        path.moveTo(start, bottom);
        path.lineTo(start + lookWidth / 2f, getHeight());
        path.lineTo(start + lookWidth, bottom);
        path.close();
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
