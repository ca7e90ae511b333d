/*
 * Holds typed references to the RelativeLayout root of item_photo_studio_bg and its two required
 * children, bg_img and frame_selected. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_photo_studio_bg.xml}.
 */
public final class ItemPhotoStudioBgBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    /**
     * The layout view {@code R.id.bg_img}.
     */
    public final View bgImage;

    /**
     * The layout view {@code R.id.frame_selected}.
     */
    public final View frameSelected;

    public ItemPhotoStudioBgBinding(RelativeLayout rootLayout, View bgImage, View frameSelected) {
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.frameSelected = frameSelected;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ItemPhotoStudioBgBinding bind(View view) {
        // id always holds the ID being searched, so when a lookup fails the error message names
        // exactly that missing view.
        int id;

        id = R.id.bg_img;
        View bgImage = view.findViewById(id);
        if (bgImage != null) {
            id = R.id.frame_selected;
            View frameSelected = view.findViewById(id);
            if (frameSelected != null) {
                return new ItemPhotoStudioBgBinding((RelativeLayout) view, bgImage, frameSelected);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ItemPhotoStudioBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhotoStudioBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done
        // separately below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_studio_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
