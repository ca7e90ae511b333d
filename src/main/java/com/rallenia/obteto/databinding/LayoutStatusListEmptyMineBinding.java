/*
 * Binds the empty-list state of the user's own status list, with a ConstraintLayout root holding
 * an image and a text child. inflate builds the tree from the layout resource and passes it to
 * bind, which finds both children by id or throws with the first absent one's name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutStatusListEmptyMineBinding implements ViewBinding {
    /**
     * Returned by getRoot; ivStatusListNull and tvStatusListNull are found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivStatusListNull;

    @NonNull
    public final AppCompatTextView tvStatusListNull;

    private LayoutStatusListEmptyMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivStatusListNull, @NonNull AppCompatTextView tvStatusListNull) {
        this.rootView = rootView;
        this.ivStatusListNull = ivStatusListNull;
        this.tvStatusListNull = tvStatusListNull;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStatusListEmptyMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatusListEmptyMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, and addView below attaches manually, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_status_list_empty_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStatusListEmptyMineBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // The ids here are the same int constants the Friend empty binding uses. bind therefore
        // succeeds on any tree holding both ids under a ConstraintLayout root, whichever layout it
        // came from.
        missingId: {
            id = R.id.iv_status_list_null;
            AppCompatImageView ivStatusListNull = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusListNull == null) {
                break missingId;
            }

            id = R.id.tv_status_list_null;
            AppCompatTextView tvStatusListNull = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusListNull == null) {
                break missingId;
            }

            // This cast runs only once both children are found; a non-ConstraintLayout root throws
            // ClassCastException here.
            return new LayoutStatusListEmptyMineBinding((ConstraintLayout) rootView, ivStatusListNull,
                    tvStatusListNull);
        }
        // id still holds the id that failed, so the message names it, for example
        // iv_status_list_null if the image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
