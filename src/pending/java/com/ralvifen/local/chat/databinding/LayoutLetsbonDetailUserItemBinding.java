/*
 * Wraps layout_letsbon_detail_user_item, a LinearLayout root holding an avatar image and two text
 * views. inflate builds the tree and delegates to bind, which finds the three children in turn,
 * stops at and reports the first one missing, and only then casts the root.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutLetsbonDetailUserItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Bound from the id aciv_member_avator, whose spelling differs from this field's name.
     */
    public final ShapeableImageView memberAvatar;

    public final TextView name;

    public final TextView status;

    public LayoutLetsbonDetailUserItemBinding(LinearLayout linearLayout, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.memberAvatar = shapeableImageView;
        this.name = textView;
        this.status = textView2;
    }

    /**
     * Lookups run in the order aciv_member_avator, tv_name, tv_status, matching the constructor's
     * arguments.
     */
    public static LayoutLetsbonDetailUserItemBinding bind(View view) {
        int id = R$id.aciv_member_avator;
        ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(id);
        if (shapeableImageView != null) {
            id = R$id.tv_name;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R$id.tv_status;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    return new LayoutLetsbonDetailUserItemBinding((LinearLayout) view, shapeableImageView, textView, textView2);
                }
            }
        }
        // If tv_name is missing, id was last set to tv_name, so that name is reported and
        // tv_status is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutLetsbonDetailUserItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutLetsbonDetailUserItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflated root as the inflater's result. The explicit addView
        // attaches it, and it throws if attachToParent is true while viewGroup is null.
        View inflate = layoutInflater.inflate(R$layout.layout_letsbon_detail_user_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
