/*
 * Wraps the LinearLayout root of item_photo_studio_friend with its icon ImageView and name
 * TextView. bind checks for the icon first, then the name, and throws a NullPointerException
 * carrying the resource name of whichever lookup came back null. Both inflate overloads inflate
 * the layout and then delegate to bind.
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
 * A view binding class for the layout {@code item_photo_studio_friend.xml}.
 */
public final class ItemPhotoStudioFriendBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * The layout view {@code R.id.photo_studio_friend_icon}.
     */
    public final ImageView friendIcon;

    /**
     * The layout view {@code R.id.photo_studio_friend_name}.
     */
    public final TextView friendName;

    public ItemPhotoStudioFriendBinding(LinearLayout rootLayout, ImageView friendIcon, TextView friendName) {
        this.rootLayout = rootLayout;
        this.friendIcon = friendIcon;
        this.friendName = friendName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * If both children are missing, the icon is checked first, so the message names
     * photo_studio_friend_icon.
     */
    public static ItemPhotoStudioFriendBinding bind(View view) {
        int id;

        id = R.id.photo_studio_friend_icon;
        ImageView friendIcon = view.findViewById(id);
        if (friendIcon != null) {
            id = R.id.photo_studio_friend_name;
            TextView friendName = view.findViewById(id);
            if (friendName != null) {
                // The root is cast unchecked, so a view whose root is not a LinearLayout fails
                // here with a ClassCastException even when both children exist.
                return new ItemPhotoStudioFriendBinding((LinearLayout) view, friendIcon, friendName);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ItemPhotoStudioFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhotoStudioFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_studio_friend, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
