/*
 * Binds a dialog layout rooted at a RelativeLayout holding a TextView and a Material
 * ShapeableImageView. Both inflate overloads pass the root to bind, which finds btnSure and then
 * imDialogBaseCancel by id. A found view of the wrong class fails at the generic assignment with
 * ClassCastException. An absent view ends in a NullPointerException carrying its resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class WhatsUpDialogReplyOtherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final ShapeableImageView imDialogBaseCancel;

    @NonNull
    public static WhatsUpDialogReplyOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatsUpDialogReplyOtherBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the returned view as
        // the dialog root for bind.
        View root = inflater.inflate(R.layout.whats_up_dialog_reply_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private WhatsUpDialogReplyOtherBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView btnSure,
                                           @NonNull ShapeableImageView imDialogBaseCancel) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.imDialogBaseCancel = imDialogBaseCancel;
    }

    @NonNull
    public static WhatsUpDialogReplyOtherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // btn_sure is searched first, so if both views are absent the exception names
            // btn_sure, not im_dialog_base_cancel.
            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.im_dialog_base_cancel;
            ShapeableImageView imDialogBaseCancel = ViewBindings.findChildViewById(rootView, id);
            if (imDialogBaseCancel == null) {
                break missingId;
            }

            // Constructed only when both lookups succeed. The root must be a RelativeLayout or the
            // cast throws.
            return new WhatsUpDialogReplyOtherBinding((RelativeLayout) rootView, btnSure,
                    imDialogBaseCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
