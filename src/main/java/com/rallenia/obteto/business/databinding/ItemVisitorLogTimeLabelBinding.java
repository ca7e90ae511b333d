/*
 * Binds a single-text date label row, holding its tvDateLabel text view and the ConstraintLayout
 * root.
 */
package com.rallenia.obteto.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.business.R;

public final class ItemVisitorLogTimeLabelBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView tvDateLabel;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; instances come only from bind, after the child has been confirmed present.
     */
    private ItemVisitorLogTimeLabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDateLabel) {
        this.rootView = rootView;
        this.tvDateLabel = tvDateLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVisitorLogTimeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitorLogTimeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_visitor_log_time_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a layout without tvDateLabel fails at inflate
        // time rather than on first use.
        return bind(root);
    }

    @NonNull
    public static ItemVisitorLogTimeLabelBinding bind(@NonNull View rootView) {
        int id = R.id.tvDateLabel;
        AppCompatTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
        // With one child the check is a single guard rather than a nested chain; a null lookup
        // throws with tvDateLabel's resource name.
        if (tvDateLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout for this cast to succeed.
        return new ItemVisitorLogTimeLabelBinding((ConstraintLayout)rootView, tvDateLabel);
    }
}
