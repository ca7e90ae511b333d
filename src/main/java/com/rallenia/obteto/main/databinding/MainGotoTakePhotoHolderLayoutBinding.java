/*
 * Gives typed access to a layout whose ConstraintLayout root holds an AppCompatImageView, a plain
 * View and a LinearLayout, all required. bind resolves them by id in a fixed order. If all
 * resolve, it builds the holder; otherwise it throws with the name of the first absent id.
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

public final class MainGotoTakePhotoHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final View bgRect;

    @NonNull
    public final LinearLayout btnGotoTakePhoto;

    @NonNull
    public static MainGotoTakePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainGotoTakePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater hands back the layout root for bind. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.main_goto_take_photo_holder_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MainGotoTakePhotoHolderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appIcon,
                                                 @NonNull View bgRect, @NonNull LinearLayout btnGotoTakePhoto) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.bgRect = bgRect;
        this.btnGotoTakePhoto = btnGotoTakePhoto;
    }

    @NonNull
    public static MainGotoTakePhotoHolderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_icon;
            AppCompatImageView appIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) break missingId;

            id = R.id.bg_rect;
            View bgRect = ViewBindings.findChildViewById(rootView, id);
            if (bgRect == null) break missingId;

            id = R.id.btn_goto_take_photo;
            LinearLayout btnGotoTakePhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnGotoTakePhoto == null) break missingId;

            // The root is cast unchecked, so a root that is not a ConstraintLayout fails here with
            // ClassCastException even after all three children were found.
            return new MainGotoTakePhotoHolderLayoutBinding((ConstraintLayout) rootView, appIcon, bgRect, btnGotoTakePhoto);
        }
        // Only reached by a break. getResourceName turns the numeric id into its resource name, so
        // a missing R.id.btn_goto_take_photo is reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
