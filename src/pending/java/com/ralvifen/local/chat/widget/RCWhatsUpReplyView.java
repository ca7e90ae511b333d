/*
 * Frame layout with a content text view and a hint text view; the styled constructor pushes the
 * stored hint and content strings into them, and later the content is read and written through the
 * content view.
 */
package com.ralvifen.local.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

public class RCWhatsUpReplyView extends FrameLayout {

    public String hintText;
    public String contentText;
    public TextView contentView;
    public TextView hintView;

    public RCWhatsUpReplyView(Context context) {
        super(context);
    }

    public RCWhatsUpReplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes autoWhatsUpReplyStyle as the default style attribute, so a theme can style this
        // view.
        this(context, attrs, R.attr.autoWhatsUpReplyStyle);
    }

    public RCWhatsUpReplyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoWhatsUpReplyView, defStyleAttr, 0);
        typedArray.recycle();
        contentView.setText(contentText);
        hintView.setText(hintText);
    }

    public String getContent() {
        // Returns what the view currently shows, not the contentText field, which setContent does
        // not update.
        return contentView.getText().toString();
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

}
