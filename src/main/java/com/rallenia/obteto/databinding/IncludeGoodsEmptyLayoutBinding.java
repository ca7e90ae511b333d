/*
 * Binds the include_goods_empty_layout layout: a RelativeLayout root, exposed both as rootView and
 * as container, plus a LinearLayout, an AppCompatImageView and a TextView found by id. Callers
 * inflate through the overloads or pass an existing tree to bind. bind casts the root first, then
 * resolves the three ids in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeGoodsEmptyLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Same reference as rootView, taken from the root rather than looked up.
     */
    public final RelativeLayout container;

    public final LinearLayout goShoppingLayout;

    public final AppCompatImageView topImage;

    public final TextView goShoppingText;

    public IncludeGoodsEmptyLayoutBinding(
            RelativeLayout rootView,
            RelativeLayout container,
            LinearLayout goShoppingLayout,
            AppCompatImageView topImage,
            TextView goShoppingText) {
        this.rootView = rootView;
        this.container = container;
        this.goShoppingLayout = goShoppingLayout;
        this.topImage = topImage;
        this.goShoppingText = goShoppingText;
    }

    @Override

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IncludeGoodsEmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * Inflates detached even when attachToParent is true and calls addView afterwards, so bind
     * always receives this layout's root and never the parent.
     */
    public static IncludeGoodsEmptyLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_goods_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeGoodsEmptyLayoutBinding bind(View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId:
        {
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.ll_go_shopping;
            LinearLayout goShoppingLayout = (LinearLayout) rootView.findViewById(id);
            if (goShoppingLayout == null) {
                break missingId;
            }

            id = R.id.top_image;
            AppCompatImageView topImage = (AppCompatImageView) rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.tv_go_shopping;
            // The last lookup; if it fails, the layout and image already found are discarded and
            // the message ends in id/tv_go_shopping.
            TextView goShoppingText = (TextView) rootView.findViewById(id);
            if (goShoppingText == null) {
                break missingId;
            }

            // Repeats the earlier cast, so rootView and container point at one object.
            return new IncludeGoodsEmptyLayoutBinding((RelativeLayout) rootView, container,
                    goShoppingLayout, topImage, goShoppingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
