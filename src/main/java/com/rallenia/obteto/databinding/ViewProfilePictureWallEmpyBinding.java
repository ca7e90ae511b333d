/*
 * Collects the three child views of the picture-wall layout into one holder, with the layout
 * attached straight onto a caller's parent view. inflate adds the layout's views into parent and
 * then hands parent itself to bind, so getRoot returns that same parent rather than a separate
 * root. bind resolves each view by id in a fixed order. It either builds the holder with all three
 * views or throws, naming the first id it failed to find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewProfilePictureWallEmpyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivPictureWallAdd;

    @NonNull
    public final TextView tvPictureWallContent;

    @NonNull
    public final TextView tvPictureWallName;

    private ViewProfilePictureWallEmpyBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivPictureWallAdd,
            @NonNull TextView tvPictureWallContent, @NonNull TextView tvPictureWallName) {
        this.rootView = rootView;
        this.ivPictureWallAdd = ivPictureWallAdd;
        this.tvPictureWallContent = tvPictureWallContent;
        this.tvPictureWallName = tvPictureWallName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfilePictureWallEmpyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Parent is required here because it both receives the inflated views and becomes the
        // binding's root. A null parent fails before any inflation, with a NullPointerException
        // whose message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind is
        // given parent and searches among its children.
        inflater.inflate(R.layout.view_profile_picture_wall_empy, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewProfilePictureWallEmpyBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the resource id that was not found.
        int id;
        missingId: {
            id = R.id.ivPictureWallAdd;
            AppCompatImageView ivPictureWallAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivPictureWallAdd == null) {
                break missingId;
            }

            id = R.id.tvPictureWallContent;
            TextView tvPictureWallContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPictureWallContent == null) {
                break missingId;
            }

            id = R.id.tvPictureWallName;
            TextView tvPictureWallName = ViewBindings.findChildViewById(rootView, id);
            if (tvPictureWallName == null) {
                break missingId;
            }

            return new ViewProfilePictureWallEmpyBinding(rootView, ivPictureWallAdd, tvPictureWallContent,
                    tvPictureWallName);
        }
        // Reached only through a break. If tvPictureWallContent is absent, id still equals
        // R.id.tvPictureWallContent, tvPictureWallName is never looked up, and the message carries
        // the name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
