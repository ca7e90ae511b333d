/*
 * Gives typed access to a ConstraintLayout holding a ProgressBar with id progressBar. inflate
 * reads layout_common_loading_more and hands the root to bind, which builds the holder once the
 * ProgressBar is found. If it is absent, bind throws a NullPointerException naming the id.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonLoadingMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private LayoutCommonLoadingMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; the root is attached separately below.
        View root = inflater.inflate(R.layout.layout_common_loading_more, parent, false);
        // Calls addView on parent, so parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonLoadingMoreBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so the error can name the missing one.
        int id;
        // A break skips construction; progressBar is the only id tried, so it is the one reported.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new LayoutCommonLoadingMoreBinding((ConstraintLayout) rootView, progressBar);
        }
        // Converts the int id to its package:id/entry resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
