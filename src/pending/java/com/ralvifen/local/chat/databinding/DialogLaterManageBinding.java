/*
 * Maps the dialog_later_manage layout, rooted in a FrameLayout, to final fields for its cancel,
 * content and confirm texts. The static methods form one chain: the short inflate calls the long
 * one with no parent, which inflates and calls bind. bind validates each child before constructing
 * the binding.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class DialogLaterManageBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView tvCancel;

    public final TextView tvContent;

    public final TextView tvSure;

    public DialogLaterManageBinding(FrameLayout rootView, TextView tvCancel, TextView tvContent,
            TextView tvSure) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogLaterManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLaterManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only informs layout params here, and attaching waits for the
        // explicit check below.
        View root = inflater.inflate(R$layout.dialog_later_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLaterManageBinding bind(View rootView) {
        int id;
        // Three lookups run in field order, each recording its ID first so the failure path can
        // name whichever one came back null.
        missingId: {
            id = R$id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R$id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R$id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // Fails with ClassCastException if the inflated root is not a FrameLayout.
            return new DialogLaterManageBinding((FrameLayout) rootView, tvCancel, tvContent, tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
