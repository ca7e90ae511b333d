/*
 * Binds the layout_bubble_popup layout, a ConstraintLayout root with a single required text view.
 * inflate builds the tree and calls bind, which either finds the text view by ID or throws with
 * its resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutBubblePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvContent;

    private LayoutBubblePopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBubblePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the returned root is not attached and gets no LayoutParams
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBubblePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; the parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_bubble_popup, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this dereference.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBubblePopupBinding bind(@NonNull View rootView) {
        // With only one child, the check is done inline instead of in a labeled block; the message
        // has the same form as in the multi-view bindings.
        int id = R.id.tv_content;
        AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast throws ClassCastException if the view given to bind is not a
        // ConstraintLayout.
        return new LayoutBubblePopupBinding((ConstraintLayout) rootView, tvContent);
    }
}
