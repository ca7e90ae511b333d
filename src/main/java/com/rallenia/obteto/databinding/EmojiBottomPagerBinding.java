/*
 * Binds the emoji_bottom_pager layout, a ConstraintLayout root with a delete icon, a send icon and
 * an emoji RecyclerView, to final fields. inflate builds the layout and forwards its root to bind.
 * bind finds the three children by id and throws a NullPointerException naming the first missing
 * one rather than returning a partial binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class EmojiBottomPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmojiBottomDelete;

    @NonNull
    public final ImageView ivEmojiBottomSend;

    @NonNull
    public final RecyclerView rvEmoji;

    public EmojiBottomPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmojiBottomDelete,
                                   @NonNull ImageView ivEmojiBottomSend, @NonNull RecyclerView rvEmoji) {
        this.rootView = rootView;
        this.ivEmojiBottomDelete = ivEmojiBottomDelete;
        this.ivEmojiBottomSend = ivEmojiBottomSend;
        this.rvEmoji = rvEmoji;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiBottomPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiBottomPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent supplies layout params only. The root is attached by hand below so that root is
        // the ConstraintLayout bind expects, and a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.emoji_bottom_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static EmojiBottomPagerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order delete, send, then rv_emoji, and each sets id first, so a null
        // result breaks out with id naming the view that was not found.
        missingId:
        {
            id = R.id.iv_emoji_bottom_delete;
            ImageView ivEmojiBottomDelete = rootView.findViewById(id);
            if (ivEmojiBottomDelete != null) {
                id = R.id.iv_emoji_bottom_send;
                ImageView ivEmojiBottomSend = rootView.findViewById(id);
                if (ivEmojiBottomSend != null) {
                    id = R.id.rv_emoji;
                    RecyclerView rvEmoji = rootView.findViewById(id);
                    if (rvEmoji != null) {
                        // A root of any type other than ConstraintLayout throws ClassCastException
                        // here.
                        return new EmojiBottomPagerBinding((ConstraintLayout) rootView, ivEmojiBottomDelete,
                                ivEmojiBottomSend, rvEmoji);
                    }
                }
            }
        }
        // For example, if only rv_emoji is missing, the message ends with id/rv_emoji.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
