/*
 * Binds an empty-state layout with a ConstraintLayout root and one LinearLayout child; inflate
 * builds the tree from the layout resource and bind finds the child by id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutSaveCollocationEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llSave;

    private LayoutSaveCollocationEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSave) {
        this.rootView = rootView;
        this.llSave = llSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSaveCollocationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps default layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSaveCollocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach and addView is called on parent directly, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_save_collocation_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSaveCollocationEmptyBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Only one child is looked up, so any failure reports ll_save.
        missingId: {
            id = R.id.ll_save;
            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
            if (llSave == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException even
            // though ll_save was found.
            return new LayoutSaveCollocationEmptyBinding((ConstraintLayout) rootView, llSave);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
