/*
 * Binds the empty-list state of a friend status list, with a ConstraintLayout root holding an
 * image and a text child. inflate builds the tree from the layout resource and passes it to bind,
 * which finds both children by id or throws naming the first absent one.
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

public final class LayoutStatusListEmptyFriendBinding implements ViewBinding {
    /**
     * getRoot returns this view, and both public fields lie beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivStatusListNull;

    @NonNull
    public final AppCompatTextView tvStatusListNull;

    private LayoutStatusListEmptyFriendBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutStatusListEmptyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root keeps default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatusListEmptyFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does. So attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_status_list_empty_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStatusListEmptyFriendBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // bind checks only ids, not which layout produced the view. The Mine binding looks up the
        // same two ids, so a tree from either layout with a ConstraintLayout root binds here.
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

            // The cast comes after both lookups succeed, so a wrong root type throws
            // ClassCastException, not the missing-id error.
            return new LayoutStatusListEmptyFriendBinding((ConstraintLayout) rootView, ivStatusListNull,
                    tvStatusListNull);
        }
        // Reached only by a break. id then names the absent view, for example tv_status_list_null
        // when the image was found but the text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
