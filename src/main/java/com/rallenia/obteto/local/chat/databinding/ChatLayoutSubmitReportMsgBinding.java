/*
 * Binds the chat_layout_submit_report_msg layout to a holder for its ConstraintLayout root and its
 * single required button. inflate builds the views and passes the root to bind, or callers bind a
 * view inflated elsewhere. bind throws a NullPointerException naming the button's id if the button
 * is absent beneath the root.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ChatLayoutSubmitReportMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmitReport;

    @NonNull
    public static ChatLayoutSubmitReportMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, to be added by the caller through
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutSubmitReportMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. A non-null parent only supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.chat_layout_submit_report_msg, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ChatLayoutSubmitReportMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSubmitReport) {
        this.rootView = rootView;
        this.btnSubmitReport = btnSubmitReport;
    }

    @NonNull
    public static ChatLayoutSubmitReportMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_submit_report;
            // The lookup searches below rootView and is cast to AppCompatButton on assignment. A
            // view of another type with this id throws ClassCastException.
            AppCompatButton btnSubmitReport = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitReport == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, for
            // example the root of a different layout.
            return new ChatLayoutSubmitReportMsgBinding((ConstraintLayout) rootView,
                    btnSubmitReport);
        }
        // With only one lookup, the message can only name btn_submit_report, in its full
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
