/*
 * Binds the list dialog layout: a ConstraintLayout root holding a cancel image and two
 * RecyclerViews, one for the top content and one for the bottom. Inflate produces the view from
 * R.layout.dialog_base_system_list and passes it to bind. Bind resolves the three children and
 * either builds the binding or throws naming the first absent id.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.yac.common.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class DialogBaseSystemListBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ShapeableImageView cancelImage;
    public final RecyclerView bottomList;
    public final RecyclerView topList;

    public DialogBaseSystemListBinding(ConstraintLayout rootLayout, ShapeableImageView cancelImage, RecyclerView bottomList,
            RecyclerView topList) {
        this.rootLayout = rootLayout;
        this.cancelImage = cancelImage;
        this.bottomList = bottomList;
        this.topList = topList;
    }

    public static DialogBaseSystemListBinding bind(View view) {
        // Holds the id of the last lookup, reported if that view is missing
        int id = R.id.im_dialog_base_cancel;
        // The cancel image is looked up first. A layout missing all three children therefore
        // reports im_dialog_base_cancel.
        ShapeableImageView cancelImage = view.findViewById(id);
        if (cancelImage != null) {
            id = R.id.rl_bottom_content;
            // rl_bottom_content is checked before rl_top_content, so when both are missing the
            // bottom id is the one named.
            RecyclerView bottomList = view.findViewById(id);
            if (bottomList != null) {
                id = R.id.rl_top_content;
                RecyclerView topList = view.findViewById(id);
                if (topList != null) {
                    // The root view passed to bind must be a ConstraintLayout. Any other type
                    // fails this cast.
                    return new DialogBaseSystemListBinding((ConstraintLayout) view, cancelImage, bottomList, topList);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBaseSystemListBinding inflate(LayoutInflater inflater) {
        return DialogBaseSystemListBinding.inflate(inflater, null, false);
    }

    public static DialogBaseSystemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and added to root only when attachToRoot is true. In
        // that case root must be non-null.
        View view = inflater.inflate(R.layout.dialog_base_system_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return DialogBaseSystemListBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
