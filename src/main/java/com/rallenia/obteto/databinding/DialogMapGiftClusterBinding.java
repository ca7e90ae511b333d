/*
 * Binds the map gift cluster dialog layout, whose root is a LinearLayout, to typed references for
 * an arrow image and a list. The inflate overloads build the view tree and pass its root to bind.
 * bind checks the two child ids in order and throws if either is missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogMapGiftClusterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTopArrow;

    /**
     * This is the same object as rootView; bind fills it by casting the root rather than by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvGitList;

    private DialogMapGiftClusterBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivTopArrow, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvGitList) {
        this.rootView = rootView;
        this.ivTopArrow = ivTopArrow;
        this.llRoot = llRoot;
        this.rvGitList = rvGitList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMapGiftClusterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_top_arrow;
            AppCompatImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTopArrow == null) {
                break missingId;
            }
            // This cast is not checked against any id. A root that is not a LinearLayout fails
            // here with ClassCastException instead of the missing-view message.
            LinearLayout llRoot = (LinearLayout) rootView;
            id = R.id.rv_git_list;
            RecyclerView rvGitList = ViewBindings.findChildViewById(rootView, id);
            if (rvGitList == null) {
                break missingId;
            }
            return new DialogMapGiftClusterBinding((LinearLayout) rootView, ivTopArrow, llRoot, rvGitList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMapGiftClusterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMapGiftClusterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params and attaching is done
        // separately below. That step needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_map_gift_cluster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
