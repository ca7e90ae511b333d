/*
 * Holds typed references to the views of the fragment_state_image_share layout. These are text
 * views for a user name, a state name and a date, images for the share picture, its background and
 * a state icon, and a line plus two containers. inflate creates the layout and hands its root to
 * bind, which resolves ten ids in order and throws a NullPointerException naming the first that is
 * missing. The container field is not looked up by id: bind casts the root itself, so rootView and
 * container refer to the same ConstraintLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStateImageShareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView shareUserName;

    @NonNull
    public final AppCompatTextView stateName;

    @NonNull
    public final AppCompatTextView stateShareDate;

    @NonNull
    public final LinearLayoutCompat userNameBackground;

    /**
     * A ConstraintLayout nested under the root and found by the bitmap_container id; it is a
     * different view from container.
     */
    @NonNull
    public final ConstraintLayout bitmapContainer;

    @NonNull
    public final AppCompatTextView bottomText;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatImageView shareImageBackground;

    /**
     * Typed as plain View, so any view class under the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    /**
     * Holds the same object as rootView, since bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView stateImageIcon;

    public FragmentStateImageShareBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView shareUserName,
            @NonNull final AppCompatTextView stateName,
            @NonNull final AppCompatTextView stateShareDate,
            @NonNull final LinearLayoutCompat userNameBackground,
            @NonNull final ConstraintLayout bitmapContainer,
            @NonNull final AppCompatTextView bottomText,
            @NonNull final AppCompatImageView shareImage,
            @NonNull final AppCompatImageView shareImageBackground, @NonNull final View line,
            @NonNull final ConstraintLayout container,
            @NonNull final AppCompatImageView stateImageIcon) {
        this.rootView = rootView;
        this.shareUserName = shareUserName;
        this.stateName = stateName;
        this.stateShareDate = stateShareDate;
        this.userNameBackground = userNameBackground;
        this.bitmapContainer = bitmapContainer;
        this.bottomText = bottomText;
        this.shareImage = shareImage;
        this.shareImageBackground = shareImageBackground;
        this.line = line;
        this.container = container;
        this.stateImageIcon = stateImageIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStateImageShareBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStateImageShareBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's top view; a parent only supplies
        // layout parameters.
        final View root = inflater.inflate(R.layout.fragment_state_image_share, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStateImageShareBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // Lookups run in the constructor's argument order and each sets id first; if
        // actv_state_name were missing, the error would name it and the eight ids after it would
        // not be searched.
        missingId: {
            id = R.id.actv_share_user_name;
            final AppCompatTextView shareUserName = rootView.findViewById(id);
            if (shareUserName == null) {
                break missingId;
            }

            id = R.id.actv_state_name;
            final AppCompatTextView stateName = rootView.findViewById(id);
            if (stateName == null) {
                break missingId;
            }

            id = R.id.actv_state_share_date;
            final AppCompatTextView stateShareDate = rootView.findViewById(id);
            if (stateShareDate == null) {
                break missingId;
            }

            id = R.id.actv_user_name_bg;
            final LinearLayoutCompat userNameBackground = rootView.findViewById(id);
            if (userNameBackground == null) {
                break missingId;
            }

            id = R.id.bitmap_container;
            final ConstraintLayout bitmapContainer = rootView.findViewById(id);
            if (bitmapContainer == null) {
                break missingId;
            }

            id = R.id.bottom_text;
            final AppCompatTextView bottomText = rootView.findViewById(id);
            if (bottomText == null) {
                break missingId;
            }

            // These two ids mix camel case into snake_case and must match the layout's spelling
            // exactly.
            id = R.id.iv_shareImage;
            final AppCompatImageView shareImage = rootView.findViewById(id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.iv_shareImage_background;
            final AppCompatImageView shareImageBackground = rootView.findViewById(id);
            if (shareImageBackground == null) {
                break missingId;
            }

            id = R.id.line;
            final View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // The cast sits before the last lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException here even when state_image_icon is missing, and that id is
            // then never reported.
            final ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.state_image_icon;
            final AppCompatImageView stateImageIcon = rootView.findViewById(id);
            if (stateImageIcon == null) {
                break missingId;
            }

            // container is passed twice, as the root and as the container field.
            return new FragmentStateImageShareBinding(container, shareUserName,
                    stateName, stateShareDate, userNameBackground, bitmapContainer, bottomText,
                    shareImage, shareImageBackground, line, container, stateImageIcon);
        }
        // getResourceName expands the numeric id to its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
