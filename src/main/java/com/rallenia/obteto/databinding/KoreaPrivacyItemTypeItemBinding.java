/*
 * Wraps one inflated copy of the korea_privacy_item_type_item layout, a ConstraintLayout root
 * holding an image view and a text view, and gives typed access to both. Both inflate overloads
 * build the view tree and then call bind, which looks each child up by ID and returns an immutable
 * holder or throws. The holder keeps no other state.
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

public final class KoreaPrivacyItemTypeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkBox;

    @NonNull
    public final AppCompatTextView textView;

    private KoreaPrivacyItemTypeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkBox, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KoreaPrivacyItemTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot turn the root's layout_ attributes into
        // LayoutParams, and nothing is attached, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KoreaPrivacyItemTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only to build LayoutParams and
        // returns the layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.korea_privacy_item_type_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KoreaPrivacyItemTypeItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.checkBox;
            // The lookups run in field order, and the first null ends the block with id still
            // holding that view's ID; textView is not searched if checkBox is missing.
            AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout, even when both children were found.
            return new KoreaPrivacyItemTypeItemBinding((ConstraintLayout) rootView, checkBox,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
