/*
 * Binds fragment_floating_input, a ConstraintLayout root holding a nested ConstraintLayout, a
 * FloatingCustomInputView, an image view and a plain View. Both inflate overloads end in bind,
 * which resolves the four children by id in order, then casts the root and builds the holder. The
 * first missing child causes an exception naming its id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.floating.view.FloatingCustomInputView;

/**
 * 输入悬浮框
 */
public final class FragmentFloatingInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    /**
     * Uses the id fl_send_or_extension, the same one the chat bindings map to a FrameLayout, but
     * here the view must be a FloatingCustomInputView or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FloatingCustomInputView flSendOrExtension;

    @NonNull
    public final AppCompatImageView ivChatList;

    /**
     * Typed as plain View, so any view class under id vPlace satisfies bind.
     */
    @NonNull
    public final View vPlace;

    private FragmentFloatingInputBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clParent,
        @NonNull FloatingCustomInputView flSendOrExtension,
        @NonNull AppCompatImageView ivChatList,
        @NonNull View vPlace
    ) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.flSendOrExtension = flSendOrExtension;
        this.ivChatList = ivChatList;
        this.vPlace = vPlace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFloatingInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFloatingInputBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Parent supplies layout params only and attachment is manual, so attachToParent true with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_floating_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFloatingInputBinding bind(@NonNull View rootView) {
        int id;
        // For example, if only vPlace is missing, three lookups succeed, the break leaves id at
        // vPlace and the message names it.
        missingId: {
            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.fl_send_or_extension;
            FloatingCustomInputView flSendOrExtension = ViewBindings.findChildViewById(rootView, id);
            if (flSendOrExtension == null) {
                break missingId;
            }

            id = R.id.ivChatList;
            AppCompatImageView ivChatList = ViewBindings.findChildViewById(rootView, id);
            if (ivChatList == null) {
                break missingId;
            }

            id = R.id.vPlace;
            View vPlace = ViewBindings.findChildViewById(rootView, id);
            if (vPlace == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found.
            return new FragmentFloatingInputBinding((ConstraintLayout) rootView, clParent,
                flSendOrExtension, ivChatList, vPlace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
