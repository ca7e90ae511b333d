/*
 * Gives typed access to a dialog layout whose ConstraintLayout root holds two AppCompatImageViews,
 * btnDialogSure and image. Both inflate overloads build the tree from layout_common_image_dialog
 * and pass its root to bind. bind looks up each child by id in a fixed order, then either builds
 * the holder or throws a NullPointerException naming the first id it could not find.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonImageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnDialogSure;

    @NonNull
    public final AppCompatImageView image;

    private LayoutCommonImageDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnDialogSure, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.btnDialogSure = btnDialogSure;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonImageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from its
        // layout_ attributes; attaching is done in the next step.
        View root = inflater.inflate(R.layout.layout_common_image_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonImageDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so the error can name the missing one.
        int id;
        // A break skips the return and falls through to the error path. For example, if
        // btn_dialog_sure is found but image is absent, id holds R.id.image and the message names
        // it.
        missingId: {
            id = R.id.btn_dialog_sure;
            AppCompatImageView btnDialogSure = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogSure == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutCommonImageDialogBinding((ConstraintLayout) rootView, btnDialogSure,
                    image);
        }
        // getResourceName turns the int id into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
