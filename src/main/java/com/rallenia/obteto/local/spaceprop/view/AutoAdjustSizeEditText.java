/*
 * An EditText that picks its own text size. It steps the size down from maxTextSize toward
 * minTextSize until an estimate of the wrapped text fits the view's height. The size is recomputed
 * on every text change and whenever the width changes. The chosen trySize, the availableHeight and
 * the measuring paint are read through getters by MyInputConnection, which refuses commits that
 * exceed the limit. Pastes are checked here against the same exceedsLimit. setAppCompatEditText
 * must be called before the keyboard connects, because that view is handed to MyInputConnection
 * for measuring.
 */
package com.rallenia.obteto.local.spaceprop.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.local.spaceprop.utils.MyInputConnection;
import com.rallenia.obteto.news.util.ToastUtils;

import java.util.Objects;

/**
 * Provides an {@link AppCompatEditText} that uses a {@link MyInputConnection} as its InputConnection.
 * <p>
 * This EditText also adds auto-size functionality to the implementation.
 *
 */
public class AutoAdjustSizeEditText extends AppCompatEditText {

    /**
     * Stays null until onCreateInputConnection runs, and while it is null pastes skip the limit
     * check.
     */
    public MyInputConnection inputConnection; // 输入连接: 自动监听文本变化时回调传递
    /**
     * Keeps its previous value, starting at 0, until adjustTextSize runs with a positive width.
     */
    public float availableHeight; // 可用高度: 控制字符上限时，作为判定条件
    public Paint paint;

    //Minimum text size for this text view
    public final float minTextSize = 16;
    //Maximum text size for this text view
    public float maxTextSize = 40;
    //Current text size for this text view
    public float trySize;

    // EditText handed to the input connection for measuring the entered text.
    public AppCompatEditText sizingEditText;

    public AutoAdjustSizeEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        if (paint == null) {
            paint = new Paint();
            // A separate copy, so changing its size while measuring does not change the view's own
            // paint.
            paint.set(this.getPaint());
        }
        if(minTextSize >= maxTextSize)
            maxTextSize = minTextSize;
    }

    /**
     * 自动调整文本大小: 单位sp
     * @param text  内容
     * @param width 宽度
     */
    public final void adjustTextSize(String text, int width) {
        // Before layout the width is 0, so nothing is set and trySize stays 0.
        if (width > 0) {
            availableHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
            float availableWidth = width - getCompoundPaddingStart() - getCompoundPaddingEnd();
            trySize = maxTextSize;
            paint.setTextSize(trySize);
            // The size drops by 1 per overflow: from 40 it goes 39, 38 and so on, stopping when
            // the text fits or at 16, so there are at most 24 steps.
            while ((trySize > minTextSize) && overflows(text, availableWidth, availableHeight)) {
                trySize -= 1;
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                }
                paint.setTextSize(trySize);
            }
            // TextView.setTextSize(float) takes sp, matching the sp unit in the doc comment.
            setTextSize(trySize);
        }
    }

    /**
     * 统计尺寸是否超出可用尺寸
     * @param text  字符
     * @param availableWidth    可用宽度
     * @param availableHeight   可用高度
     * @return  是否溢出
     */
    public boolean overflows(String text, float availableWidth, float availableHeight) {
        int fontHeight = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;
        int countLines = countLines(text, availableWidth);
        // The estimate allows 1.5 times the font height per line: a converted height of 50 gives
        // (150 >> 1) = 75, so 3 lines need more than 225 to fit.
        return ((DensityUtil.dp2px(fontHeight) * 3) >> 1) * countLines > availableHeight;
    }

    /**
     * 统计行数
     * @param text  字符
     * @param availableWidth    可用宽度
     * @return  行数
     */
    public int countLines(String text, float availableWidth) {
        // Starts at one, so empty text counts as a single line.
        int rows = 1;
        float curWidth = 0;
        for (int i = 0, textLen = text.length(); i < textLen; i++) {
            float wordWidth = DensityUtil.sp2px(paint.measureText(text.substring(i, i + 1)));
            curWidth += wordWidth;
            // With an availableWidth of 100 and characters 40 wide, the running widths are 40, 80
            // and then 120; at 120 the row count becomes 2 and the new row begins at 40.
            if(curWidth > availableWidth) {
                rows++;
                curWidth = wordWidth;
            }
        }
        return rows;
    }

    public float getAvailableHeight() {
        return availableHeight;
    }

    public Paint getTextPaint() {
        return paint;
    }

    public float getMinTextSize() {
        return minTextSize;
    }


    public float getTrySize() {
        return trySize;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The real connection is wrapped so that each commitText passes through the limit check
        // first.
        InputConnection superInputConnection = super.onCreateInputConnection(outAttrs);

        // Wrap the input connection - this allows us to check what is being entered.
        inputConnection = new MyInputConnection(
                superInputConnection,
                false,
                this,
                sizingEditText
        );
        return inputConnection;
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes trigger a recompute, so a change in height alone leaves
        // availableHeight at its old value.
        if(w != oldw) {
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
        // Only pastes are intercepted, and only the first clipboard item is checked.
        if(id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard != null && clipboard.getPrimaryClip() != null
                    && clipboard.getPrimaryClip().getItemCount() > 0
                    && clipboard.getPrimaryClip().getItemAt(0) != null
                    && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
                String inText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                if (inputConnection != null) {
                    // The clip is checked as if appended to the end of the text, wherever the
                    // cursor is.
                    inText = getText() + inText;
                    // 判断是否超出范围: 若超出放弃粘贴
                    if(inputConnection.exceedsLimit(inText)) {
                        ToastUtils.show(R.string.exceeded_character_limit);
                        this.clearFocus();
                        this.requestFocus();
                        // Returning true consumes the paste, so the superclass never inserts the
                        // text.
                        return true;
                    }
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Must be called before onCreateInputConnection, which passes this view on for measuring.
     */
    public void setAppCompatEditText(AppCompatEditText appCompatEditText) {
        this.sizingEditText = appCompatEditText;
    }
}
