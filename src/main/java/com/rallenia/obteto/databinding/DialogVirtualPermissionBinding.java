/*
 * Binds the dialog_virtual_permission layout, a ConstraintLayout root with left and right buttons
 * and a Guideline, to final fields. inflate builds the layout and forwards its root to bind. bind
 * requires all three children to be present, the Guideline included, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogVirtualPermissionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnVirtualLeft;

    @NonNull
    public final AppCompatButton btnVirtualRight;

    @NonNull
    public final Guideline guideLine;

    public DialogVirtualPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnVirtualLeft,
                                          @NonNull AppCompatButton btnVirtualRight, @NonNull Guideline guideLine) {
        this.rootView = rootView;
        this.btnVirtualLeft = btnVirtualLeft;
        this.btnVirtualRight = btnVirtualRight;
        this.guideLine = guideLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVirtualPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVirtualPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The layout is inflated unattached, so root is the ConstraintLayout itself and not
        // parent. If attachToParent is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.dialog_virtual_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogVirtualPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_virtual_left;
            AppCompatButton btnVirtualLeft = rootView.findViewById(id);
            if (btnVirtualLeft != null) {
                id = R.id.btn_virtual_right;
                AppCompatButton btnVirtualRight = rootView.findViewById(id);
                if (btnVirtualRight != null) {
                    // The Guideline is required just like the buttons, so a layout without
                    // guide_line cannot be bound.
                    id = R.id.guide_line;
                    Guideline guideLine = rootView.findViewById(id);
                    if (guideLine != null) {
                        // Casting to ConstraintLayout throws ClassCastException if bind receives a
                        // root of another type.
                        return new DialogVirtualPermissionBinding((ConstraintLayout) rootView, btnVirtualLeft,
                                btnVirtualRight, guideLine);
                    }
                }
            }
        }
        // If btn_virtual_left is missing, id still holds its value from the first step, so the
        // message names that view and neither later view is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
