/*
 * An edit text that shrinks its font until the current text fits the box, and guards pasting
 * against an input limit. On each text edit or width change, `adjustTextSize` starts at
 * `maxTextSize` and steps down by 1 until `isTextOverflow` reports a fit or 16 is reached.
 * `isTextOverflow` counts wrapped lines with `countLines` using a private copy of the text paint,
 * then compares lines times 1.5 font heights with the usable height. The `LimitedInputConnection`
 * created for the keyboard is kept so that paste handling can query the same limit.
 */
package com.ralvifen.local.spaceprop.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralvifen.common.utils.DensityUtil;
import com.rallenia.obteto.R;

import java.util.Objects;

import unnamed.LimitedInputConnection;
import unnamed.ToastUtils;

/**
 * 文字大小能自动按照特定的规则调整显示大小
 */
public class AutoAdjustSizeEditText extends androidx.appcompat.widget.AppCompatEditText {
    // 默认最大字体
    public float maxTextSize = 40;
    // 约束InputConnection
    public LimitedInputConnection limitedInputConnection;
    public Paint paint;
    public AppCompatEditText editText;
    public float trySize;
    public float availableHeight;

    public AutoAdjustSizeEditText(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        initPaint();
    }

    /**
     * Example: from 40, if the text overflows at sizes 40 to 35 but fits at 34, the loop tries
     * seven sizes and sets 34; a zero width, as before layout, leaves the size unchanged.
     */
    public final void adjustTextSize(String text, int width) {
        if (width <= 0) {
            return;
        }

        // 文字框的高度
        availableHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();

        // 文字框的宽度
        float availableWidth = width - getCompoundPaddingStart() - getCompoundPaddingEnd();


        // 文本预设置大小，不足以撑起文本时，缩小
        trySize = maxTextSize;
        paint.setTextSize(trySize);
        while (trySize > 16F && isTextOverflow(text, availableWidth, availableHeight)) {
            trySize -= 1;
            // Clamps a non-integer start, e.g. 16.5 would otherwise step to 15.5.
            if (trySize <= 16F) {
                trySize = 16F;
            }
            paint.setTextSize(trySize);
        }

        setTextSize(trySize);
    }

    /**
     * Measuring with a copy lets trial sizes change without touching the paint used to draw;
     * `maxTextSize` is raised to at least the 16 floor.
     */
    public final void initPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.set(getPaint());
        }
        if (16F >= maxTextSize) {
            maxTextSize = 16F;
        }
    }

    /**
     * Wraps per character, not per word: the character that pushes the running width past the
     * limit starts the next line. With 40 px characters and width 100, five characters give 40,
     * 80, wrap to 40, 80, wrap: 3 lines. Empty text counts as 1 line.
     */
    public int countLines(String text, float availableWidth) {
        int line = 1;
        float count = 0;
        for (int i = 0; i < text.length(); i += 1) {
            float chWidth = DensityUtil.sp2px(paint.measureText(text.substring(i, i + 1)));
            count += chWidth;
            if (count <= availableWidth) {
                continue;
            }
            line++;
            //换行处理
            count = chWidth;
        }
        return line;
    }

    public float getMinTextSize() {
        return 16;
    }

    public boolean isTextOverflow(String text, float availableWidth, float availableHeight) {
        int height = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;
        int line = countLines(text, availableWidth);
        //行高 = 行间距 + 文字高度 (50%)  【总文字高度】= 【文字行数】* 【行高】
        float realHeight = line * (DensityUtil.dp2px(height) * 3 >> 1);
        return realHeight > availableHeight;
    }

    public float getAvailableHeight() {
        return availableHeight;
    }

    public Paint getTextPaint() {
        return paint;
    }

    public float getTrySize() {
        return trySize;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Recreated on every keyboard connection, wrapping the default connection; `editText` is
        // whatever `setAppCompatEditText` supplied, possibly null.
        limitedInputConnection = new LimitedInputConnection(super.onCreateInputConnection(outAttrs), false, this, editText);
        return limitedInputConnection;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Height-only changes do not trigger refitting, since line wrapping depends on the width.
        if (w != oldw) {
            // 调整至适当字体
            adjustTextSize(Objects.requireNonNull(getText()).toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize(text.toString(), getWidth());
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The existing text plus the first clip item is checked against the limit before pasting.
        // An over-limit paste shows a toast, cycles focus and returns true so the default paste
        // never runs. With no input connection yet, pasting is not checked.
        if (id == android.R.id.paste) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                if (clipboardManager.getPrimaryClip().getItemAt(0) != null && clipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
                    String pasteText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                    if (limitedInputConnection != null && limitedInputConnection.isExceedLimit(getText() + pasteText)) {
                        ToastUtils.show(R.string.exceeded_character_limit);
                        clearFocus();
                        requestFocus();
                        return true;
                    }
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setAppCompatEditText(AppCompatEditText editText) {
        this.editText = editText;
    }
}
