/*
 * Gives typed access to a loading-dialog layout whose root is a ConstraintLayout holding an
 * ImageView with id dialog. inflate builds the tree from layout_common_loading_dialog and passes
 * the root to bind, which finds that image or throws a NullPointerException naming its id. The
 * root is exposed twice, as getRoot() and as loadingContainer, and both are the same object.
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

public final class LayoutCommonLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dialog;

    @NonNull
    public final ConstraintLayout loadingContainer;

    /**
     * Private, so every instance comes from bind, after the dialog view was found.
     */
    private LayoutCommonLoadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dialog, @NonNull ConstraintLayout loadingContainer) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.loadingContainer = loadingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to derive the root's layout params; attaching happens below, so
        // the root is added at most once.
        View root = inflater.inflate(R.layout.layout_common_loading_dialog, parent, false);
        // A true attachToParent needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonLoadingDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so the error can name the missing one.
        int id;
        // Only one id is looked up, so a break here always means dialog was missing.
        missingId: {
            id = R.id.dialog;
            ImageView dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            // loadingContainer needs no lookup: it is the root itself, so changes made through it
            // also affect getRoot().
            ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

            // Both casts throw ClassCastException if the root is not a ConstraintLayout.
            return new LayoutCommonLoadingDialogBinding((ConstraintLayout) rootView, dialog,
                    loadingContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
