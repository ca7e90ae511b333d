/*
 * Binds the item_plog_likes_list layout: a LinearLayout root with a heart TextView, tv_first_hart,
 * and a likes name TextView. bind finds the heart first and the name second, so if both are
 * missing the error names tv_first_hart. The binding is constructed only when both are present,
 * and inflation always goes through bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_plog_likes_list.xml}.
 */
public final class ItemPlogLikesListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * The layout view {@code R.id.tv_first_hart}.
     */
    public final TextView firstHeart;

    /**
     * The layout view {@code R.id.tv_likes_name}.
     */
    public final TextView likesName;

    public ItemPlogLikesListBinding(LinearLayout rootLayout, TextView firstHeart, TextView likesName) {
        this.rootLayout = rootLayout;
        this.firstHeart = firstHeart;
        this.likesName = likesName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemPlogLikesListBinding bind(View view) {
        // Tracks which ID is being looked up so the thrown message names the missing view rather
        // than a generic one.
        int id;

        id = R.id.tv_first_hart;
        TextView firstHeart = view.findViewById(id);
        if (firstHeart != null) {
            id = R.id.tv_likes_name;
            TextView likesName = view.findViewById(id);
            if (likesName != null) {
                return new ItemPlogLikesListBinding((LinearLayout) view, firstHeart, likesName);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ItemPlogLikesListBinding inflate(LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and false, which skips attaching and so
        // never touches the null parent.
        return inflate(inflater, null, false);
    }

    public static ItemPlogLikesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plog_likes_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
