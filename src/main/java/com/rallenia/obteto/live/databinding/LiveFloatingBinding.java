/*
 * Inflates the live_floating layout and keeps typed references to its FrameLayout root and five
 * child views, so callers don't have to look them up repeatedly. Both inflate overloads end in
 * bind. bind finds each child by ID and builds the holder only when all five are present. If any
 * view is missing, it stops with a NullPointerException naming that view's resource.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.live.ui.widget.CircleSpreadView;

public final class LiveFloatingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleSpreadView csvSpread;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivBgShadow;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivGmaeIcon;

    /**
     * Inflates without a parent, so the root is not attached and no parent supplies layout params.
     */
    @NonNull
    public static LiveFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveFloatingBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater makes it return the layout's own root, not the parent, so
        // bind receives the FrameLayout and attaching is done by hand. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.live_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that instances come only from bind, which has already checked that every view
     * exists.
     */
    private LiveFloatingBinding(@NonNull FrameLayout rootView, @NonNull CircleSpreadView csvSpread,
                                @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBgShadow,
                                @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGmaeIcon) {
        this.rootView = rootView;
        this.csvSpread = csvSpread;
        this.ivBg = ivBg;
        this.ivBgShadow = ivBgShadow;
        this.ivClose = ivClose;
        this.ivGmaeIcon = ivGmaeIcon;
    }

    @NonNull
    public static LiveFloatingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the ID that was not found. Lookups run in field order, so the first missing view
        // is the one reported.
        missingId:
        {
            id = R.id.csvSpread;
            CircleSpreadView csvSpread = ViewBindings.findChildViewById(rootView, id);
            if (csvSpread == null) {
                break missingId;
            }

            id = R.id.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivBgShadow;
            AppCompatImageView ivBgShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivBgShadow == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGmaeIcon;
            AppCompatImageView ivGmaeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGmaeIcon == null) {
                break missingId;
            }

            // The cast requires the given root to be a FrameLayout; any other view type throws
            // ClassCastException.
            return new LiveFloatingBinding((FrameLayout) rootView, csvSpread, ivBg, ivBgShadow, ivClose,
                    ivGmaeIcon);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
