/*
 * Binds one row of the system list dialog: a RelativeLayout root with an icon image, a title text
 * and a bottom line view. Inflate creates the row from R.layout.dialog_base_system_list_item. Bind
 * checks the three children in order and throws with the first missing id's resource name.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.yac.common.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBaseSystemListItemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final View bottomLineView;

    public DialogBaseSystemListItemBinding(RelativeLayout rootLayout, ImageView iconImage, TextView titleText,
            View bottomLineView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bottomLineView = bottomLineView;
    }

    public static DialogBaseSystemListItemBinding bind(View view) {
        // Holds the id of the last lookup, reported if that view is missing
        int id = R.id.tv_icon;
        // The view under tv_icon must be an ImageView. A different widget class passes
        // findViewById but fails the cast to the local type.
        ImageView iconImage = view.findViewById(id);
        if (iconImage != null) {
            id = R.id.tv_title;
            TextView titleText = view.findViewById(id);
            if (titleText != null) {
                // The bottom line is looked up as a plain View, so any widget type under
                // v_bottom_line is accepted.
                id = R.id.v_bottom_line;
                View bottomLineView = view.findViewById(id);
                if (bottomLineView != null) {
                    // The row root must itself be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    return new DialogBaseSystemListItemBinding((RelativeLayout) view, iconImage, titleText, bottomLineView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBaseSystemListItemBinding inflate(LayoutInflater inflater) {
        return DialogBaseSystemListItemBinding.inflate(inflater, null, false);
    }

    public static DialogBaseSystemListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params during inflation. Attachment is left to the
        // explicit addView, which needs a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.dialog_base_system_list_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return DialogBaseSystemListItemBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
