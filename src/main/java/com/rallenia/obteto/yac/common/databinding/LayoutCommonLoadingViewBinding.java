/*
 * Gives typed access to a loading layout whose ConstraintLayout root holds an ImageView with id
 * loading. inflate builds the tree from layout_common_loading_view and hands the root to bind,
 * which finds the image or throws a NullPointerException naming the missing id. loadingContainer
 * and getRoot() refer to one and the same root object.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonLoadingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView loading;

    @NonNull
    public final ConstraintLayout loadingContainer;

    /**
     * Private, so instances come only from bind, after the loading view was found.
     */
    private LayoutCommonLoadingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView loading, @NonNull ConstraintLayout loadingContainer) {
        this.rootView = rootView;
        this.loading = loading;
        this.loadingContainer = loadingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater derive the root's layout params, while attaching is left to the
        // step below.
        View root = inflater.inflate(R.layout.layout_common_loading_view, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonLoadingViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so the error can name the missing one.
        int id;
        // With a single lookup, leaving this block always means the loading view was missing.
        missingId: {
            id = R.id.loading;
            ImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // No lookup is done: the container is the root cast again, so it shares all state with
            // getRoot().
            ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutCommonLoadingViewBinding((ConstraintLayout) rootView, loading,
                    loadingContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
