/*
 * Wraps the chat options item layout and exposes its icon and label views. Inflate builds
 * R.layout.item_chat_options_list, and bind looks up the image and then the text by ID. Bind
 * throws if either is absent, so a binding always holds both views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * 聊天-选项
 */
public final class ItemChatOptionsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivChatOption;

    @NonNull
    public final TextView tvChatOption;

    /**
     * Only bind calls this, and only after both lookups succeed.
     */
    private ItemChatOptionsListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivChatOption, @NonNull TextView tvChatOption) {
        this.rootView = rootView;
        this.ivChatOption = ivChatOption;
        this.tvChatOption = tvChatOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatOptionsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. Attaching happens in the next step, and that
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_options_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatOptionsListBinding bind(@NonNull View rootView) {
        int id;
        // The image is looked up first, so when both views are missing the error names
        // R.id.iv_chat_option.
        missingId: {
            id = R.id.iv_chat_option;
            AppCompatImageView ivChatOption = ViewBindings.findChildViewById(rootView, id);
            if (ivChatOption == null) {
                break missingId;
            }

            id = R.id.tv_chat_option;
            TextView tvChatOption = ViewBindings.findChildViewById(rootView, id);
            if (tvChatOption == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemChatOptionsListBinding((LinearLayout) rootView, ivChatOption,
                    tvChatOption);
        }
        // The resource name of the failed ID makes the message point at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
