/*
 * Gives typed access to the views of layout_group_member_list, whose root is a ConstraintLayout
 * holding an AppCompatTextView and a RecyclerView. Inflation and binding follow one path: inflate
 * creates the tree, then bind finds both children by id, casts them, and throws if either is
 * absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutGroupMemberListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView actvViewAll;

    /**
     * Bound from the view with id group_member, not from an id named after this field.
     */
    public final RecyclerView groupMemberList;

    public LayoutGroupMemberListBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.actvViewAll = appCompatTextView;
        this.groupMemberList = recyclerView;
    }

    /**
     * Finds actv_view_all before group_member. Each result is cast without a check, so a view of
     * the wrong class under either id throws ClassCastException.
     */
    public static LayoutGroupMemberListBinding bind(View view) {
        int id = R$id.actv_view_all;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
        if (appCompatTextView != null) {
            id = R$id.group_member;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView != null) {
                return new LayoutGroupMemberListBinding((ConstraintLayout) view, appCompatTextView, recyclerView);
            }
        }
        // The message names whichever lookup failed. For example, it names group_member when only
        // the RecyclerView is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutGroupMemberListBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater generates no layout params for the root, so the caller
        // must supply them when adding it.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutGroupMemberListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.layout_group_member_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
