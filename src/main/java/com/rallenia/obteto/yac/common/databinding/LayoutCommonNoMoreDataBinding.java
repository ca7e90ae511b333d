/*
 * Wraps a ConstraintLayout from layout_common_no_more_data that has no children looked up by id,
 * so the holder keeps only the root. bind fails only on a null root or on a root of another type.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonNoMoreDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutCommonNoMoreDataBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; attaching is done below.
        View root = inflater.inflate(R.layout.layout_common_no_more_data, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonNoMoreDataBinding bind(@NonNull View rootView) {
        // A cast of null succeeds, so without this check the binding would hold a null root; here
        // it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new LayoutCommonNoMoreDataBinding((ConstraintLayout) rootView);
    }
}
