/*
 * Wraps the comment emoji item layout, whose root is itself a TextView, so there are no child
 * lookups. Inflate builds R.layout.item_comment_emoji_layout, and bind only checks and casts the
 * root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

/**
 * 评论表情布局
 */
public final class ItemCommentEmojiLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemCommentEmojiLayoutBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comment_emoji_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentEmojiLayoutBinding bind(@NonNull View rootView) {
        // This check is explicit because, with no child lookups, nothing else would reject a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the inflated root is a TextView.
        return new ItemCommentEmojiLayoutBinding((TextView) rootView);
    }
}
