/*
 * Binds a bottom bar layout rooted at a ConstraintLayout holding a FrameLayout and a TextView.
 * Inflation always routes through bind, which searches for the frame first and then the text view.
 * It throws a NullPointerException naming the first id not found. Callers can skip inflate and
 * call bind on a root inflated elsewhere, provided that root is a ConstraintLayout and contains
 * both ids.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewVirtualUserinfoBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flVirtualUserinfoBottomShare;

    @NonNull
    public final TextView tvVirtualUserinfoBottom;

    @NonNull
    public static ViewVirtualUserinfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVirtualUserinfoBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Setting attach to false and calling addView by hand keeps the inflated root, not the
        // parent, as the value handed to bind.
        View root = inflater.inflate(R.layout.view_virtual_userinfo_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewVirtualUserinfoBottomBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FrameLayout flVirtualUserinfoBottomShare,
                                             @NonNull TextView tvVirtualUserinfoBottom) {
        this.rootView = rootView;
        this.flVirtualUserinfoBottomShare = flVirtualUserinfoBottomShare;
        this.tvVirtualUserinfoBottom = tvVirtualUserinfoBottom;
    }

    @NonNull
    public static ViewVirtualUserinfoBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.fl_virtual_userinfo_bottom_share;
            FrameLayout flVirtualUserinfoBottomShare = ViewBindings.findChildViewById(rootView, id);
            if (flVirtualUserinfoBottomShare == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so a failed search below leaves this id for the
            // error message.
            id = R.id.tv_virtual_userinfo_bottom;
            TextView tvVirtualUserinfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualUserinfoBottom == null) {
                break missingId;
            }

            return new ViewVirtualUserinfoBottomBinding((ConstraintLayout) rootView,
                    flVirtualUserinfoBottomShare, tvVirtualUserinfoBottom);
        }
        // Reached only by a break, so id is the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
