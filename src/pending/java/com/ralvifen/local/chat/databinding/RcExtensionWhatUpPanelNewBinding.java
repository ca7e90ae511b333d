/*
 * Binds the rc_extension_what_up_panel_new layout, a RelativeLayout root with four required
 * children, to final fields. inflate hands the inflated root to bind. bind returns a binding only
 * when every child is found and otherwise throws with the missing ID's name.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.ChatSendWhatsUpView;

import unnamed.ViewRootProvider;

public final class RcExtensionWhatUpPanelNewBinding implements ViewRootProvider {
    public final RelativeLayout rootView;

    /**
     * Field names here differ from the layout IDs: imageView comes from what_up_image,
     * rightArrowImage from what_up_image_right_arrow, rlItem from what_up_main and textView from
     * what_up_text.
     */
    public final ImageView imageView;

    public final ImageView rightArrowImage;

    /**
     * The what_up_main element must be a ChatSendWhatsUpView, since bind assigns its lookup to
     * that type.
     */
    public final ChatSendWhatsUpView rlItem;

    public final TextView textView;

    public RcExtensionWhatUpPanelNewBinding(RelativeLayout rootView,
            ImageView imageView,
            ImageView rightArrowImage,
            ChatSendWhatsUpView rlItem,
            TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.rightArrowImage = rightArrowImage;
        this.rlItem = rlItem;
        this.textView = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RcExtensionWhatUpPanelNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView
     * directly.
     */
    public static RcExtensionWhatUpPanelNewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_extension_what_up_panel_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so after a break it names the first of the four IDs whose
     * lookup returned null.
     */
    public static RcExtensionWhatUpPanelNewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.what_up_image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.what_up_image_right_arrow;
            ImageView rightArrowImage = rootView.findViewById(id);
            if (rightArrowImage == null) {
                break missingId;
            }

            id = R.id.what_up_main;
            ChatSendWhatsUpView rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.what_up_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after all four children are found.
            return new RcExtensionWhatUpPanelNewBinding((RelativeLayout) rootView, imageView,
                    rightArrowImage, rlItem, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
