/*
 * Turns the chat_enlarge_message_dialog layout into a holder for its RelativeLayout root, a
 * message TextView and a FrameLayout container. inflate builds the views and passes the root to
 * bind, and bind also accepts a view that was inflated elsewhere. bind finds the text view and
 * then the container. Failing either lookup aborts with a NullPointerException that names that id.
 * The rlRootContainer field reuses the root rather than finding a child.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ChatEnlargeMessageDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout picFragmentContainer;

    @NonNull
    public final RelativeLayout rlRootContainer;

    @NonNull
    public static ChatEnlargeMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot() to a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatEnlargeMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. A given parent only influences the root's layout
        // params.
        View root = inflater.inflate(R.layout.chat_enlarge_message_dialog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ChatEnlargeMessageDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView messageText, @NonNull FrameLayout picFragmentContainer,
            @NonNull RelativeLayout rlRootContainer) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.picFragmentContainer = picFragmentContainer;
        this.rlRootContainer = rlRootContainer;
    }

    @NonNull
    public static ChatEnlargeMessageDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message_text;
            // The lookup result is cast to TextView here. A view of another type under this id
            // throws ClassCastException.
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // This step runs only after message_text has been found. If both views are absent, the
            // error names message_text.
            id = R.id.pic_fragment_container;
            FrameLayout picFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (picFragmentContainer == null) {
                break missingId;
            }

            // rlRootContainer is the root itself, so it and rootView refer to one object. The cast
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlRootContainer = (RelativeLayout) rootView;
            return new ChatEnlargeMessageDialogBinding((RelativeLayout) rootView, messageText,
                    picFragmentContainer, rlRootContainer);
        }
        // The id is turned into its full resource name. For example, a missing container yields a
        // message ending in id/pic_fragment_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
