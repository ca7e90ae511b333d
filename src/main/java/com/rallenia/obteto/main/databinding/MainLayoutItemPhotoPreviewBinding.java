/*
 * Binds a layout whose ConstraintLayout root holds ten required children: a FrameLayout, a
 * constraint Group, four Guidelines, an ImageView, a PhotographicPaperView, a TextView and a plain
 * View. inflate loads the layout and passes its root to bind. bind resolves each id in the order
 * listed and builds the holder only if all ten are present, and the first absent id ends the
 * lookups and is named in the thrown exception. The Group and Guidelines are looked up and
 * required the same way as the visible children.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.PhotographicPaperView;
import com.rallenia.obteto.main.R;

public final class MainLayoutItemPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnMainPickPhoto;

    /**
     * A constraint Group sets visibility on the views it references, so changing this one affects
     * several views at once.
     */
    @NonNull
    public final Group groupMainPickPhotoNone;

    /**
     * Guidelines are placed by constraints and take up no space. Exposing them lets callers read
     * or change their positions at run time.
     */
    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guideline12;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final ImageView ivMainPickPhotoIcon;

    @NonNull
    public final PhotographicPaperView photographicPaperView;

    @NonNull
    public final TextView tvMainPickPhotoNone;

    @NonNull
    public final View viewMainPickPhoto;

    @NonNull
    public static MainLayoutItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off returns the layout root, which bind casts to
        // ConstraintLayout. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.main_layout_item_photo_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MainLayoutItemPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull FrameLayout btnMainPickPhoto,
                                              @NonNull Group groupMainPickPhotoNone,
                                              @NonNull Guideline guideline10,
                                              @NonNull Guideline guideline12,
                                              @NonNull Guideline guideline6,
                                              @NonNull Guideline guideline9,
                                              @NonNull ImageView ivMainPickPhotoIcon,
                                              @NonNull PhotographicPaperView photographicPaperView,
                                              @NonNull TextView tvMainPickPhotoNone,
                                              @NonNull View viewMainPickPhoto) {
        this.rootView = rootView;
        this.btnMainPickPhoto = btnMainPickPhoto;
        this.groupMainPickPhotoNone = groupMainPickPhotoNone;
        this.guideline10 = guideline10;
        this.guideline12 = guideline12;
        this.guideline6 = guideline6;
        this.guideline9 = guideline9;
        this.ivMainPickPhotoIcon = ivMainPickPhotoIcon;
        this.photographicPaperView = photographicPaperView;
        this.tvMainPickPhotoNone = tvMainPickPhotoNone;
        this.viewMainPickPhoto = viewMainPickPhoto;
    }

    @NonNull
    public static MainLayoutItemPhotoPreviewBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so at any break it holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.btn_main_pick_photo;
            FrameLayout btnMainPickPhoto = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnMainPickPhoto == null) break missingId;

            id = R.id.group_main_pick_photo_none;
            Group groupMainPickPhotoNone = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupMainPickPhotoNone == null) break missingId;

            id = R.id.guideline10;
            Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline10 == null) break missingId;

            id = R.id.guideline12;
            Guideline guideline12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) break missingId;

            // The guideline lookups run in the order 10, 12, 6, 9, not numeric order. If
            // guideline6 and guideline9 were both absent, the exception would name guideline6, and
            // if guideline10 were also absent it would name guideline10 instead.
            id = R.id.guideline6;
            Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) break missingId;

            id = R.id.guideline9;
            Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline9 == null) break missingId;

            id = R.id.iv_main_pick_photo_icon;
            ImageView ivMainPickPhotoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMainPickPhotoIcon == null) break missingId;

            id = R.id.photographicPaperView;
            // The view under this id must be a PhotographicPaperView or a subclass. Any other view
            // passes the null check but throws ClassCastException here.
            PhotographicPaperView photographicPaperView = (PhotographicPaperView) ViewBindings.findChildViewById(rootView, id);
            if (photographicPaperView == null) break missingId;

            id = R.id.tv_main_pick_photo_none;
            TextView tvMainPickPhotoNone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMainPickPhotoNone == null) break missingId;

            id = R.id.view_main_pick_photo;
            // Kept as a plain View, so no cast is done and any view class is accepted under this
            // id.
            View viewMainPickPhoto = ViewBindings.findChildViewById(rootView, id);
            if (viewMainPickPhoto == null) break missingId;

            // The argument order must match the private constructor's parameters. The four
            // Guidelines share one type, so swapping two would still compile but bind the wrong
            // fields.
            return new MainLayoutItemPhotoPreviewBinding((ConstraintLayout) rootView, btnMainPickPhoto, groupMainPickPhotoNone, guideline10, guideline12, guideline6, guideline9, ivMainPickPhotoIcon, photographicPaperView, tvMainPickPhotoNone, viewMainPickPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
