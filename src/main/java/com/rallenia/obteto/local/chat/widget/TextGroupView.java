/*
 * Lays out and draws two texts in one view: an optional first text on a rounded background, and a
 * second text that either continues on the first text's line or starts below it. onMeasure builds
 * a StaticLayout for each text, chooses the inline or the stacked arrangement, and sets contentX,
 * contentY, totalHeight and a measured width. onDraw reads those fields to paint the background,
 * the first layout and the second text. The text and spacing setters go through requestRelayout,
 * so measurement runs again; the color and corner setters only redraw. Attributes are read once,
 * in the two-argument constructor.
 */
package com.rallenia.obteto.local.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.rallenia.obteto.local.chat.R;

public class TextGroupView extends View {

    /**
     * readAttributes can leave this null when the attribute is missing; TextUtils.isEmpty in
     * onMeasure treats null like empty.
     */
    public String firstText = "";
    public String secondText = "";
    public int firstTextColor;
    public int secondTextColor;
    public int firstBackgroundColor;
    public int horizontalPadding;
    public int verticalPadding;
    public int firstVerticalPadding;
    public int firstMarginRight;
    public int textSpacing;
    public float cornerRadius;

    /**
     * Both paints start at a raw 14 px and black until the attributes override them.
     */
    public final TextPaint firstPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint secondPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public final RectF backgroundRect = new RectF();

    public Layout firstLayout;
    public Layout secondLayout;

    /**
     * Written by onMeasure and read by every drawing step, so drawing relies on a completed
     * measure pass.
     */
    public boolean secondOnSameLine = false;
    public int totalHeight;
    /**
     * Origin of the second text: in inline mode contentX is where its first line starts, just
     * right of the first text's background.
     */
    public int contentX;
    public int contentY;

    public TextGroupView(Context context) {
        super(context);
        initPaints();
    }

    public TextGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        readAttributes(context, attrs);
    }

    public final void initPaints() {
        firstPaint.setColor(Color.BLACK);
        // Paint.setTextSize takes pixels, so 14 here is not scaled by density.
        firstPaint.setTextSize(14);

        secondPaint.setColor(Color.BLACK);
        secondPaint.setTextSize(14);
        firstBackgroundColor = Color.TRANSPARENT;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextGroupView);


        // getString returns null for a missing attribute; the second text then falls back to empty
        // for the SpannableString in onMeasure.
        firstText = array.getString(R.styleable.TextGroupView_tpgFirstText);
        String second = array.getString(R.styleable.TextGroupView_tpgSecondText);
        secondText = second == null ? "" : second;

        firstTextColor = array.getColor(R.styleable.TextGroupView_tpgFirstTextColor, Color.BLACK);
        firstPaint.setColor(firstTextColor);
        // The fallback 14 is also in raw pixels, unlike the dimension attributes, which are
        // resolved by the system.
        firstPaint.setTextSize(array.getDimension(R.styleable.TextGroupView_tpgFirstTextSize, 14));
        // Weights default to 400 and are applied only on API 28 and up, where Typeface.create
        // accepts a numeric weight; below that, the weight attributes have no effect.
        int firstFontWeight = array.getInt(R.styleable.TextGroupView_tpgFirstTextFontWeight, 400);
        int secondFontWeight = array.getInt(R.styleable.TextGroupView_tpgSecondTextFontWeight, 400);

        firstBackgroundColor = array.getColor(R.styleable.TextGroupView_tpgBgColor, Color.TRANSPARENT);
        cornerRadius = array.getDimension(R.styleable.TextGroupView_tpgCornerRadius, 0);
        horizontalPadding = array.getDimensionPixelSize(R.styleable.TextGroupView_tpgPaddingH, 0);
        verticalPadding = array.getDimensionPixelSize(R.styleable.TextGroupView_tpgPaddingV, 0);
        firstVerticalPadding = array.getDimensionPixelSize(R.styleable.TextGroupView_tpgFstPaddingV, 0);
        firstMarginRight = array.getDimensionPixelSize(R.styleable.TextGroupView_tpgFstMarginRight, 0);
        textSpacing = array.getDimensionPixelSize(R.styleable.TextGroupView_tpgTextSpacing, 0);

        secondTextColor = array.getColor(R.styleable.TextGroupView_tpgSecondTextColor, Color.BLACK);
        secondPaint.setColor(secondTextColor);
        secondPaint.setTextSize(array.getDimension(R.styleable.TextGroupView_tpgSecondTextSize, 14));

        if (Build.VERSION.SDK_INT >= 28) {
            firstPaint.setTypeface(Typeface.create(Typeface.DEFAULT, firstFontWeight, false));
            secondPaint.setTypeface(Typeface.create(Typeface.DEFAULT, secondFontWeight, false));
        }

        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn only when there is a first text.
        if (firstLayout != null) {
            drawBackground(canvas);
        }
        drawFirstText(canvas);
        drawSecondText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int contentTotal = totalWidth - getPaddingLeft() - getPaddingRight();
        // The first text wraps inside the content width less horizontalPadding on both sides:
        // totalWidth 300 with 10 px view padding on each side and horizontalPadding 8 gives
        // contentTotal 280 and textWidth 264. The clamp keeps the width from going negative.
        int textWidth = Math.max(contentTotal - 2 * horizontalPadding, 0);

        int firstWidth = 0;
        int firstHeight = 0;

        if (!TextUtils.isEmpty(firstText)) {
            firstPaint.setColor(firstTextColor);
            firstLayout = buildLayout(firstText, firstPaint, textWidth);
        } else {
            firstLayout = null;
        }


        if (firstLayout != null) {
            firstWidth = firstLayout.getWidth();
            // Vertical padding is added on both sides: a 40 px layout with verticalPadding 4 and
            // firstVerticalPadding 2 gives firstHeight 52.
            firstHeight = firstLayout.getHeight() + 2 * verticalPadding + 2 * firstVerticalPadding;
        }

        int secondAvailableWidth = Math.max(totalWidth - contentX, 0);

        // Decide the mode from an unindented layout so the indent below uses this pass's values.
        secondLayout = buildLayout(secondText, secondPaint, contentTotal);
        secondOnSameLine = secondFitsOnSameLine(textWidth);
        if (secondOnSameLine) {
            // This first decision sets contentX, which the indent below reads.
            layoutInline(textWidth);
        } else {
            layoutStacked(firstHeight);
        }

        SpannableString spannableString = new SpannableString(secondText);
        // 第二段文字与第一段同行时，首行缩进到第一段之后
        int indent = secondOnSameLine ? contentX : 0;
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(indent, 0);
        // LeadingMarginSpan.Standard(indent, 0) indents only the first line of each paragraph the
        // span covers; wrapped lines start at the left edge of the layout.
        spannableString.setSpan(leadingMarginSpan, 0, secondText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        secondPaint.setColor(secondTextColor);
        // The second text is rebuilt at width contentTotal, so in inline mode its first line wraps
        // after the indent, measured from the left padding edge.
        secondLayout = StaticLayout.Builder.obtain(spannableString, 0, spannableString.length(), secondPaint, contentTotal)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0, 1)
                .setIncludePad(false).build();

        // True means the second text follows the first on the same line.
        secondOnSameLine = secondFitsOnSameLine(textWidth);



        // The mode is decided again with the indented layout: the indent can push the second text
        // onto more lines, and secondFitsOnSameLine then keeps inline mode for a multi-line second
        // text.
        if (secondOnSameLine) {
            layoutInline(textWidth);
        } else {
            layoutStacked(firstHeight);
        }

        totalHeight = computeHeight(firstHeight);

        int finalWidth;
        // The view shrinks to its content only when both texts fit on one line: a first line of
        // 60, horizontalPadding 8, margin 6, a second text of 90 and 10 px padding per side give
        // 60+16+6+90+20 = 192, capped at totalWidth.
        if (firstLayout == null || firstLayout.getLineCount() != 1 || secondLayout.getLineCount() != 1) {
            finalWidth = totalWidth;
        } else {
            float width = firstLayout.getLineWidth(0) + 2 * horizontalPadding + firstMarginRight + secondPaint.measureText(secondText);
            width = Math.min(totalWidth, width + getPaddingLeft() + getPaddingRight());
            finalWidth = (int) width;
        }
        // The width is set directly, ignoring the width spec's mode, while the height goes through
        // resolveSize.
        setMeasuredDimension(finalWidth, resolveSize(totalHeight, heightMeasureSpec));
    }

    public void setFirstText(String text) {
        // null is stored as empty, so the isEmpty and endsWith checks always see a string.
        this.firstText = text == null ? "" : text;
        requestRelayout();
    }

    public void setSecondText(String text) {
        this.secondText = text == null ? "" : text;
        requestRelayout();
    }

    public void setFirstTextColor(@ColorInt int color) {
        // Unchanged colors cause no redraw; onMeasure also re-applies the stored colors to the
        // paints.
        if (this.firstTextColor != color) {
            this.firstTextColor = color;
            firstPaint.setColor(color);
            postInvalidate();
        }
    }

    public void setSecondTextColor(@ColorInt int color) {
        if (this.secondTextColor != color) {
            this.secondTextColor = color;
            secondPaint.setColor(color);
            postInvalidate();
        }
    }

    public void setFirstBackgroundColor(@ColorInt int color) {
        if (this.firstBackgroundColor != color) {
            this.firstBackgroundColor = color;
            postInvalidate();
        }
    }

    public void setCornerRadius(float radius) {
        if (this.cornerRadius != radius) {
            this.cornerRadius = radius;
            postInvalidate();
        }
    }

    public void setHorizontalPadding(int horizontalPadding) {
        if (this.horizontalPadding != horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            requestRelayout();
        }
    }

    public void setVerticalPadding(int verticalPadding) {
        if (this.verticalPadding != verticalPadding) {
            this.verticalPadding = verticalPadding;
            requestRelayout();
        }
    }

    public void setTextSpacing(int textSpacing) {
        if (this.textSpacing != textSpacing) {
            this.textSpacing = textSpacing;
            requestRelayout();
        }
    }

    /**
     * requestLayout reruns onMeasure, which rebuilds both layouts and the mode before the posted
     * redraw uses them.
     */
    public final void requestRelayout() {
        requestLayout();
        postInvalidate();
    }

    /**
     * Inline mode needs a first text on a single line that does not end with a newline. A second
     * layout already wrapping onto several lines then returns true without a width check.
     * Otherwise the whole second text must be narrower than the space left: with availableWidth
     * 264 and a first line of 100, 164 remains, so 150 fits and 170 or 164 does not.
     */
    public final boolean secondFitsOnSameLine(int availableWidth) {
        if (firstLayout == null || firstLayout.getLineCount() != 1) {
            return false;
        }

        if (firstText.endsWith("\n")) {
            return false;
        }

        float firstLineWidth = firstLayout.getLineWidth(0);
        float available = availableWidth - firstLineWidth;

        // The result depends on how the current secondLayout wrapped, not only on availableWidth.
        if (secondLayout != null && secondLayout.getLineCount() > 1) {
            return true;
        }

        float secondWidth = secondPaint.measureText(secondText);
        return available <= secondWidth ? false : true;
    }

    public final void layoutInline(int availableWidth) {
        float firstLineWidth = firstLayout != null ? firstLayout.getLineWidth(0) : 0;

        // For example, padding 10, horizontalPadding 8, a first line of 100 and margin 6 give
        // contentX 10+16+100+6 = 132.
        contentX = (int) (getPaddingLeft() + 2 * horizontalPadding + firstLineWidth + firstMarginRight);

        Paint.FontMetrics metrics = firstPaint.getFontMetrics();
        // metrics.top is negative, above the baseline, so with top -15 and firstVerticalPadding 2
        // the sum is -11 and the clamp gives 0, leaving contentY at paddingTop plus
        // verticalPadding.
        float firstLineTop = Math.max(0f, metrics.top + 2 * firstVerticalPadding);
        contentY = (int) (getPaddingTop() + verticalPadding - firstLineTop);
    }

    public final void layoutStacked(int firstHeight) {
        contentX = getPaddingLeft();
        // firstHeight already includes twice firstVerticalPadding: paddingTop 10, firstHeight 52,
        // spacing 6 and padding 2 give contentY 72; with no first text, firstHeight is 0.
        contentY = getPaddingTop() + firstHeight + textSpacing + 2 * firstVerticalPadding;
    }

    /**
     * Inline mode takes whichever ends lower, the first block or the second text; stacked mode
     * takes the second text's bottom. Only the bottom padding is added, because contentY already
     * includes the top padding.
     */
    public final int computeHeight(int firstHeight) {
        if (secondOnSameLine) {
            return Math.max(firstHeight, contentY + secondLayout.getHeight()) + getPaddingBottom();
        } else {
            return contentY + secondLayout.getHeight() + getPaddingBottom();
        }
    }

    /**
     * Line spacing multiplier 1, extra 0 and no font padding, the same settings as the builder
     * call in onMeasure.
     */
    public final Layout buildLayout(CharSequence text, TextPaint paint, int width) {
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    public final void drawBackground(Canvas canvas) {
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(firstBackgroundColor);

        int firstLineWidth = firstLayout != null ? (int) firstLayout.getLineWidth(0) : 0;
        // Inline mode hugs the first line's width; stacked mode uses the layout width, which is
        // the wrap width textWidth, so the background spans the row.
        int mFirstWidth = secondOnSameLine ? firstLineWidth : (firstLayout != null ? firstLayout.getWidth() : 0);
        int mFirstHeight = firstLayout != null ? firstLayout.getHeight() : 0;

        // The rect height matches firstHeight from onMeasure: layout height plus verticalPadding
        // and firstVerticalPadding on each side.
        backgroundRect.set(
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingLeft() + mFirstWidth + 2 * horizontalPadding,
                getPaddingTop() + mFirstHeight + 2 * verticalPadding + firstVerticalPadding + firstVerticalPadding
        );

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
    }

    public final void drawFirstText(Canvas canvas) {
        canvas.save();
        // The inset equals the background's padding on the left and top, so the text sits centred
        // inside the rect drawn by drawBackground.
        canvas.translate(
                getPaddingLeft() + horizontalPadding,
                getPaddingTop() + verticalPadding + firstVerticalPadding
        );
        if (firstLayout != null) {
            firstLayout.draw(canvas);
        }
        canvas.restore();
    }

    public final void drawSecondText(Canvas canvas) {
        canvas.save();
        if (secondOnSameLine) {
            canvas.restore();
            canvas.save();

            // Inline mode draws each line as plain text rather than drawing the layout: the first
            // line at contentX, later lines at the left padding, with baselines from secondLayout
            // offset by the first text's top inset so the first line shares the first text's line.
            for (int i = 0; i < secondLayout.getLineCount(); i++) {
                float start = secondLayout.getLineStart(i);
                float end = secondLayout.getLineEnd(i);
                // Line offsets index secondText directly; the spannable holds the same characters,
                // so the ranges match.
                String line = secondText.substring((int) start, (int) end);
                float x = (i == 0 ? contentX : getPaddingLeft());
                float y = getPaddingTop() + verticalPadding + firstVerticalPadding + secondLayout.getLineBaseline(i);
                canvas.drawText(line, x, y, secondPaint);
            }
        } else {

            // In stacked mode the indent is 0, so every line starts at contentX, the left padding.
            canvas.translate(contentX, contentY);

            secondLayout.draw(canvas);
        }
        canvas.restore();
    }
}
