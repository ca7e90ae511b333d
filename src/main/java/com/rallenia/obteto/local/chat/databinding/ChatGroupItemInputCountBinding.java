/*
 * Binds the chat_group_item_input_count layout to a holder for its ConstraintLayout root, a
 * LimitLengthEditView input and a TextView. inflate creates the views from the layout and
 * delegates to bind, and bind can also be called on its own with an already inflated root. bind
 * resolves the input first and the TextView second. It throws a NullPointerException naming the
 * first id it cannot find, so an instance never holds a null view.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

public final class ChatGroupItemInputCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LimitLengthEditView etInput;

    @NonNull
    public final TextView tvInputLength;

    @NonNull
    public static ChatGroupItemInputCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving placement to the caller through
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGroupItemInputCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. A non-null parent only supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.chat_group_item_input_count, parent, false);
        if (attachToParent) {
            // A null parent here throws a NullPointerException, so passing true requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ChatGroupItemInputCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull LimitLengthEditView etInput, @NonNull TextView tvInputLength) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvInputLength = tvInputLength;
    }

    @NonNull
    public static ChatGroupItemInputCountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_input;
            // The generic lookup is cast to LimitLengthEditView at this assignment. A plain view
            // with this id would throw ClassCastException rather than a missing-view error.
            LimitLengthEditView etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_input_length;
            // Runs only once et_input exists. If et_input is missing, tv_input_length is never
            // checked and the message names et_input.
            TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
            if (tvInputLength == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view given to bind is a
            // ConstraintLayout.
            return new ChatGroupItemInputCountBinding((ConstraintLayout) rootView, etInput,
                    tvInputLength);
        }
        // getResourceName gives the full package:type/entry name of the first missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
