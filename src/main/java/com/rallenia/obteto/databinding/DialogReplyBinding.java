/*
 * Holds direct references to the views of the dialog_reply layout, so callers can reach the
 * message text, the length-limited edit view inside its edit container, and the cancel and
 * positive buttons without repeated lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind can also be called on a root that is already inflated; it finds each
 * required child by id and builds the holder. Every field is final and set once in the
 * constructor, and a missing child makes bind throw instead of returning a partial holder.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogReplyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout dialogEdit;

    @NonNull
    public final MaterialButton replyCancel;

    @NonNull
    public final LimitLengthEditView replyEdit;

    @NonNull
    public final AppCompatTextView replyMessage;

    @NonNull
    public final MaterialButton replyPositive;

    public DialogReplyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dialogEdit,
                              @NonNull MaterialButton replyCancel, @NonNull LimitLengthEditView replyEdit,
                              @NonNull AppCompatTextView replyMessage, @NonNull MaterialButton replyPositive) {
        this.rootView = rootView;
        this.dialogEdit = dialogEdit;
        this.replyCancel = replyCancel;
        this.replyEdit = replyEdit;
        this.replyMessage = replyMessage;
        this.replyPositive = replyPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it. Attaching is done by
        // hand afterwards, so root is always the layout's own LinearLayout rather than the parent
        // that inflate returns when it attaches. If attachToParent is true, parent must be
        // non-null or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogReplyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. When a view is absent, the code breaks out of this
        // block with id naming the first missing view in check order, and only that one is
        // reported even if several are missing.
        missingId:
        {
            id = R.id.dialog_edit;
            RelativeLayout dialogEdit = rootView.findViewById(id);
            if (dialogEdit != null) {
                id = R.id.dialog_reply_cancle;
                MaterialButton replyCancel = rootView.findViewById(id);
                if (replyCancel != null) {
                    id = R.id.dialog_reply_edit;
                    LimitLengthEditView replyEdit = rootView.findViewById(id);
                    if (replyEdit != null) {
                        id = R.id.dialog_reply_message;
                        AppCompatTextView replyMessage = rootView.findViewById(id);
                        if (replyMessage != null) {
                            id = R.id.dialog_reply_positive;
                            MaterialButton replyPositive = rootView.findViewById(id);
                            if (replyPositive != null) {
                                // The root is cast to LinearLayout, so a root of another type
                                // throws ClassCastException here, once all children have been
                                // found.
                                return new DialogReplyBinding((LinearLayout) rootView, dialogEdit, replyCancel,
                                        replyEdit, replyMessage, replyPositive);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full name in package:id/entry form; for example, a missing
        // edit view is reported with a name ending in id/dialog_reply_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
