/*
 * Gives typed access to the views of the layout_bon_flow_no_buzz_cover_profile layout: two
 * AppCompat images, a shapeable image, an inner ConstraintLayout, a Space and a text view under a
 * ConstraintLayout root. Callers inflate a fresh tree or bind an existing root. Either way, bind
 * resolves all six children by ID in declaration order and builds the holder only when every one
 * is present. Otherwise it throws, naming the first missing ID. The fields are final, so a holder
 * never points at views from another tree.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class LayoutBonFlowNoBuzzCoverProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView acivBonStateShortcut;

    @NonNull
    public final AppCompatImageView acivBonStateType;

    @NonNull
    public final ShapeableImageView acivBonStateTypeBg;

    /**
     * This is an inner ConstraintLayout found by ID, not the value getRoot returns; both share the
     * type, so the two are easy to confuse.
     */
    @NonNull
    public final ConstraintLayout clBonStateType;

    /**
     * A Space has no drawing, yet it counts as a required child like the others.
     */
    @NonNull
    public final Space spaceStatus;

    @NonNull
    public final AppCompatTextView tvAddress;

    private LayoutBonFlowNoBuzzCoverProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView acivBonStateShortcut,
            @NonNull AppCompatImageView acivBonStateType,
            @NonNull ShapeableImageView acivBonStateTypeBg,
            @NonNull ConstraintLayout clBonStateType, @NonNull Space spaceStatus,
            @NonNull AppCompatTextView tvAddress) {
        this.rootView = rootView;
        this.acivBonStateShortcut = acivBonStateShortcut;
        this.acivBonStateType = acivBonStateType;
        this.acivBonStateTypeBg = acivBonStateTypeBg;
        this.clBonStateType = clBonStateType;
        this.spaceStatus = spaceStatus;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBonFlowNoBuzzCoverProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBonFlowNoBuzzCoverProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root, which is the view
        // bind expects, rather than the parent.
        View root = inflater.inflate(R.layout.layout_bon_flow_no_buzz_cover_profile, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBonFlowNoBuzzCoverProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Order matters only for reporting: if both aciv_bon_state_type and tv_address were
            // missing, the message would name aciv_bon_state_type, the earlier one.
            id = R.id.aciv_bon_state_shortcut;
            AppCompatImageView acivBonStateShortcut = ViewBindings.findChildViewById(rootView, id);
            if (acivBonStateShortcut == null) {
                break missingId;
            }

            id = R.id.aciv_bon_state_type;
            AppCompatImageView acivBonStateType = ViewBindings.findChildViewById(rootView, id);
            if (acivBonStateType == null) {
                break missingId;
            }

            id = R.id.aciv_bon_state_type_bg;
            ShapeableImageView acivBonStateTypeBg = ViewBindings.findChildViewById(rootView, id);
            if (acivBonStateTypeBg == null) {
                break missingId;
            }

            id = R.id.cl_bon_state_type;
            // findChildViewById returns a generic type, so a view with this ID but of another
            // class fails with ClassCastException at this assignment, not with the missing-view
            // error.
            ConstraintLayout clBonStateType = ViewBindings.findChildViewById(rootView, id);
            if (clBonStateType == null) {
                break missingId;
            }

            id = R.id.space_status;
            Space spaceStatus = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatus == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // Reaching this line means all six lookups returned non-null; the root cast still
            // throws if the root is not a ConstraintLayout.
            return new LayoutBonFlowNoBuzzCoverProfileBinding((ConstraintLayout) rootView,
                    acivBonStateShortcut, acivBonStateType, acivBonStateTypeBg, clBonStateType,
                    spaceStatus, tvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the full package:type/name form of the ID recorded in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
