/*
 * Binds the item_plog_declare_list layout, exposing its LinearLayout root, the comment name and
 * time TextViews, and the user ImageView. bind looks these up in that order and builds the binding
 * only when all three exist. Otherwise it throws a NullPointerException with the resource name of
 * the first absent one. Both inflate variants inflate the layout, optionally attach it, and hand
 * the root to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_plog_declare_list.xml}.
 */
public final class ItemPlogDeclareListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * The layout view {@code R.id.tv_comment_name}.
     */
    public final TextView commentName;

    /**
     * The layout view {@code R.id.tv_comment_time}.
     */
    public final TextView commentTime;

    /**
     * The layout view {@code R.id.userImage}.
     */
    public final ImageView userImage;

    public ItemPlogDeclareListBinding(LinearLayout rootLayout, TextView commentName, TextView commentTime, ImageView userImage) {
        this.rootLayout = rootLayout;
        this.commentName = commentName;
        this.commentTime = commentTime;
        this.userImage = userImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemPlogDeclareListBinding bind(View view) {
        // The current lookup ID is kept here so the failure message can name the view that was not
        // found, e.g. R.id.userImage when only the image is missing.
        int id;

        id = R.id.tv_comment_name;
        TextView commentName = view.findViewById(id);
        if (commentName != null) {
            id = R.id.tv_comment_time;
            TextView commentTime = view.findViewById(id);
            if (commentTime != null) {
                id = R.id.userImage;
                ImageView userImage = view.findViewById(id);
                if (userImage != null) {
                    // The root cast is unchecked, so a root other than a LinearLayout fails here
                    // with a ClassCastException.
                    return new ItemPlogDeclareListBinding((LinearLayout) view, commentName, commentTime, userImage);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ItemPlogDeclareListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPlogDeclareListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater returns the layout's own root rather than the parent,
        // which bind needs; attaching, if requested, is a separate addView call.
        View root = inflater.inflate(R.layout.item_plog_declare_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
