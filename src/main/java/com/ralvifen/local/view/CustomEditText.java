/*
 * Reformats clipboard text just before it is pasted into this field. All spaces are removed, then
 * a space is inserted after the third and after the eighth character. The result is written back
 * to the clipboard, so the default paste inserts the formatted text.
 */
package com.ralvifen.local.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.rallenia.obteto.common.utils.ClipboardHelper;

public class CustomEditText extends EditText {
    public CustomEditText(Context context) {
        super(context);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager cm = ClipboardHelper.INSTANCE.getClipboardManager(getContext());
            // Spaces are stripped first so that text which is already grouped gets regrouped the
            // same way.
            String str = ClipboardHelper.INSTANCE.getPrimaryClip(cm).replace(" ", "");
            if (!TextUtils.isEmpty(str)) {
                int length = str.length();
                if (length >= 4) {
                    str = str.subSequence(0, 3).toString() + " " + str.subSequence(3, length).toString();
                }
                length = str.length();
                if (length >= 9) {
                    // The 8 counts the space added above, so 12345678901 becomes 123 45678901 and
                    // then 123 4567 8901. Text of 5 to 8 characters gets only the first space.
                    str = str.subSequence(0, 8).toString() + " " + str.subSequence(8, length).toString();
                }
                // The clipboard keeps the reformatted text after the paste.
                ClipboardHelper.INSTANCE.setPrimaryClip(cm, str);
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
