/*
 * A FrameLayout that holds a hint and a content text, each shown through a TextView field;
 * getContent and setContent read and write the content TextView. The styled constructors obtain
 * the autoWhatsUpReplyView attributes and recycle them without reading any value, then push
 * hintText and contentText into whichever TextViews are non-null. getContent and setContent
 * dereference contentView, so it has to be assigned before either is called.
 */
package com.rallenia.obteto.local.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.rallenia.obteto.local.chat.R;

public class RCWhatsUpReplyView extends FrameLayout {

    public TextView hintView;
    public TextView contentView;
    public String hintText;
    public String contentText;

    /**
     * This constructor skips the styled attribute lookup entirely.
     */
    public RCWhatsUpReplyView(@NonNull Context context) {
        super(context);



    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public RCWhatsUpReplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the theme attribute autoWhatsUpReplyStyle as the default style.
        this(context, attrs, R.attr.autoWhatsUpReplyStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public RCWhatsUpReplyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray myTypedArray = context.obtainStyledAttributes(attrs, R.styleable.autoWhatsUpReplyView, defStyleAttr, 0);
        // The array is recycled at once; no value is read from it.
        myTypedArray.recycle();

        // contentView and hintView are never assigned in this class, so they are only set when
        // already present.
        if (contentView != null) {
            contentView.setText(contentText);
        }
        if (hintView != null) {
            hintView.setText(hintText);
        }
    }

    public String getContent(){
        // Returns what the TextView shows, which can differ from contentText, because setContent
        // writes only the TextView.
        return contentView.getText().toString();
    }

    public void setContent(String content){
        contentView.setText(content);
    }
}
