package com.rallenia.obteto.local.spaceprop.utils;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.local.spaceprop.view.AutoAdjustSizeEditText;
import com.rallenia.obteto.news.util.ToastUtils;

/**
 * InputConnection that rejects input exceeding the size limit of an {@link AutoAdjustSizeEditText}.
 */
public class MyInputConnection extends InputConnectionWrapper implements InputConnection {

    public final AutoAdjustSizeEditText editText;
    public final AppCompatEditText measureEditText;

    /**
     * Initialize the InputConnection with a reference to the real InputConnection, and our own reference to the EditText
     * view which we wish to insert text into (hopefully properly).
     *
     * @param target            The real InputConnection which will handle our commands
     * @param mutable           Passed on to {@link InputConnectionWrapper}
     * @param editText          A reference to the (sub-classed) EditText to which we should pass our input
     * @param measureEditText   A reference to the EditText that is used to measure
     */
    public MyInputConnection(InputConnection target, boolean mutable, AutoAdjustSizeEditText editText, AppCompatEditText measureEditText) {
        super(target, mutable);
        this.editText = editText;
        this.measureEditText = measureEditText;
    }

    // Common test to see if the text length should be ok with a potential insert of a given data.
    public boolean exceedsLimit(final String text) {
        // Input is rejected over 100 characters, or when the text is already at the minimum size
        // and still taller than the available height.
        return (editText.getTrySize() == editText.getMinTextSize()
                && fitsWithinHeight(text, editText.getAvailableHeight())) || text.length() > 100;
    }
    // The actual test on whether the potential text will fit within the height constraint.
    public boolean fitsWithinHeight(final String text, final float maxHeight) {
        // Outer View: 直接赋值，不需要恢复
        measureEditText.setText(text);
        measureEditText.setTextSize(editText.getTrySize());
        // The line count comes from the measuring EditText, so it must lay out at the same width
        // as the visible one for the result to match.
        int wordsNum = measureEditText.getLineCount();
        Rect textBounds = new Rect();
        editText.getTextPaint().getTextBounds(text, 0, text.length(), textBounds);
        return maxHeight < DensityUtil.dp2px(editText.getTextPaint().getFontMetricsInt().bottom - editText.getTextPaint().getFontMetricsInt().top) * wordsNum;
    }

    @Override
    public boolean commitText(final CharSequence text, final int newCursorPosition) {
        // Checks the text as if appended at the end, whatever the cursor position.
        String inText = editText.getText() + text.toString();
        if (exceedsLimit(inText)) {
            ToastUtils.show(R.string.exceeded_character_limit);
            // Returning false drops the whole commit; nothing is partly inserted.
            return false;
        }

        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // 自定义实现删除表情
        if (beforeLength == 1 && afterLength == 0) {
            // 向前删除一个字符（表情或普通字符）
            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))) {
                return false;
            }
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
