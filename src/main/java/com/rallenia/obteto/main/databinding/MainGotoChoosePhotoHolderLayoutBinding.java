/*
 * Binds a layout with a ConstraintLayout root and three required children: an AppCompatImageView,
 * a plain View and a LinearLayout. inflate loads the layout and delegates to bind. bind looks the
 * three ids up in order and either returns a holder with all of them or throws naming the first id
 * not found.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainGotoChoosePhotoHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final View bgRect;

    @NonNull
    public final LinearLayout btnGotoChoosePhoto;

    @NonNull
    public static MainGotoChoosePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainGotoChoosePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off here, so this returns the inflated layout root rather than parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.main_goto_choose_photo_holder_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MainGotoChoosePhotoHolderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appIcon,
                                                   @NonNull View bgRect, @NonNull LinearLayout btnGotoChoosePhoto) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.bgRect = bgRect;
        this.btnGotoChoosePhoto = btnGotoChoosePhoto;
    }

    @NonNull
    public static MainGotoChoosePhotoHolderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_icon;
            AppCompatImageView appIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) break missingId;

            id = R.id.bg_rect;
            // Looked up as a plain View, so any view class under this id passes without a cast.
            View bgRect = ViewBindings.findChildViewById(rootView, id);
            if (bgRect == null) break missingId;

            id = R.id.btn_goto_choose_photo;
            LinearLayout btnGotoChoosePhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnGotoChoosePhoto == null) break missingId;

            return new MainGotoChoosePhotoHolderLayoutBinding((ConstraintLayout) rootView, appIcon, bgRect, btnGotoChoosePhoto);
        }
        // id holds the last id tried. If app_icon and bg_rect are found but btn_goto_choose_photo
        // is not, the message carries the full resource name of R.id.btn_goto_choose_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
