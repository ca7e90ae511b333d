/*
 * Wraps the chat_layout_forbidden_to_speak layout in a holder for its LinearLayout root, an icon
 * and a label. Callers obtain it from inflate, which builds the views and forwards the root to
 * bind, or call bind on an existing root. bind finds the icon, then the label, and takes
 * vsDissolutionItem from the root itself without a lookup. A missing icon or label ends in a
 * NullPointerException naming that id.
 */
package com.rallenia.obteto.local.chat.databinding;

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

import com.rallenia.obteto.local.chat.R;

public final class ChatLayoutForbiddenToSpeakBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout vsDissolutionItem;

    @NonNull
    public static ChatLayoutForbiddenToSpeakBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutForbiddenToSpeakBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. A given parent only affects the root's layout params
        // before the optional addView.
        View root = inflater.inflate(R.layout.chat_layout_forbidden_to_speak, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. With a null parent, addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that vsDissolutionItem refers to.
        return rootView;
    }

    private ChatLayoutForbiddenToSpeakBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull TextView label,
            @NonNull LinearLayout vsDissolutionItem) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.label = label;
        this.vsDissolutionItem = vsDissolutionItem;
    }

    @NonNull
    public static ChatLayoutForbiddenToSpeakBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            // The result is cast to AppCompatImageView here. A view of another type under iv_icon
            // throws ClassCastException.
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This field needs no lookup, because it is the root itself. Both constructor
            // arguments below are therefore one object. The cast throws ClassCastException when
            // the root is not a LinearLayout.
            LinearLayout vsDissolutionItem = (LinearLayout) rootView;
            return new ChatLayoutForbiddenToSpeakBinding((LinearLayout) rootView, ivIcon, label,
                    vsDissolutionItem);
        }
        // For example, when iv_icon exists but label does not, id still holds R.id.label, and the
        // message ends in id/label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
