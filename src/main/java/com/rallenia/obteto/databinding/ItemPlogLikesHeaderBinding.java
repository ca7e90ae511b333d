/*
 * Binds the item_plog_likes_header layout, which has a LinearLayout root and one required
 * TextView, tv_likes_name. With a single child, bind checks it directly instead of nesting. A
 * missing view throws a NullPointerException naming its resource; otherwise the root is cast and
 * wrapped. The inflate overloads inflate the layout and delegate to bind.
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
 * A view binding class for the layout {@code item_plog_likes_header.xml}.
 */
public final class ItemPlogLikesHeaderBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * The layout view {@code R.id.tv_likes_name}.
     */
    public final TextView likesName;

    public ItemPlogLikesHeaderBinding(LinearLayout rootLayout, TextView likesName) {
        this.rootLayout = rootLayout;
        this.likesName = likesName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemPlogLikesHeaderBinding bind(View view) {
        int id;

        id = R.id.tv_likes_name;
        TextView likesName = view.findViewById(id);
        if (likesName == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return new ItemPlogLikesHeaderBinding((LinearLayout) view, likesName);
    }

    public static ItemPlogLikesHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPlogLikesHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; adding the view to it is left to
        // the attachToParent check.
        View root = inflater.inflate(R.layout.item_plog_likes_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
