/*
 * Binds the today topbar layout's back icon, title image, guideline, title text and tips text to
 * typed final fields, with the root also exposed as clGalleryTopbarContainer. Callers get an
 * instance from inflate, which inflates and then calls bind, or from bind on an existing root.
 * bind checks five ids in a fixed order, and the first one that is absent aborts it with a
 * NullPointerException that names it.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryTopbarTodayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind uses the one cast root for both.
     */
    @NonNull
    public final ConstraintLayout clGalleryTopbarContainer;

    @NonNull
    public final AppCompatImageView ivGalleryBack;

    @NonNull
    public final AppCompatImageView ivGalleryTitleImg;

    @NonNull
    public final Guideline topGuideline1;

    @NonNull
    public final TextView tvGalleryTitle;

    @NonNull
    public final TextView tvGalleryTodayTips;

    private LayoutGalleryTopbarTodayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGalleryTopbarContainer, @NonNull AppCompatImageView ivGalleryBack,
            @NonNull AppCompatImageView ivGalleryTitleImg, @NonNull Guideline topGuideline1,
            @NonNull TextView tvGalleryTitle, @NonNull TextView tvGalleryTodayTips) {
        this.rootView = rootView;
        this.clGalleryTopbarContainer = clGalleryTopbarContainer;
        this.ivGalleryBack = ivGalleryBack;
        this.ivGalleryTitleImg = ivGalleryTitleImg;
        this.topGuideline1 = topGuideline1;
        this.tvGalleryTitle = tvGalleryTitle;
        this.tvGalleryTodayTips = tvGalleryTodayTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGalleryTopbarTodayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * False is always passed to the inflater, so a given parent only supplies layout params.
     * Attaching is done here by addView when asked, which needs a non-null parent.
     */
    @NonNull
    public static LayoutGalleryTopbarTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_gallery_topbar_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryTopbarTodayBinding bind(@NonNull View rootView) {
        // Must sit outside the labeled block so the failing id is still readable after the break.
        int id;
        missingId: {
            // The root is cast first, so a root of another class throws a ClassCastException
            // before any child is looked up.
            ConstraintLayout clGalleryTopbarContainer = (ConstraintLayout) rootView;

            id = R.id.iv_gallery_back;
            // The icons are typed as AppCompatImageView, so a plain ImageView under this id would
            // fail the generic assignment with a ClassCastException.
            AppCompatImageView ivGalleryBack = ViewBindings.findChildViewById(rootView, id);
            if (ivGalleryBack == null) {
                break missingId;
            }

            id = R.id.iv_gallery_title_img;
            AppCompatImageView ivGalleryTitleImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGalleryTitleImg == null) {
                break missingId;
            }

            id = R.id.top_guideline1;
            Guideline topGuideline1 = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline1 == null) {
                break missingId;
            }

            id = R.id.tv_gallery_title;
            TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGalleryTitle == null) {
                break missingId;
            }

            id = R.id.tv_gallery_today_tips;
            TextView tvGalleryTodayTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGalleryTodayTips == null) {
                break missingId;
            }

            return new LayoutGalleryTopbarTodayBinding((ConstraintLayout) rootView, clGalleryTopbarContainer,
                    ivGalleryBack, ivGalleryTitleImg, topGuideline1, tvGalleryTitle, tvGalleryTodayTips);
        }
        // The id reported is the last one set before the break. For example, if the first four
        // views exist but tv_gallery_today_tips does not, the message gives the full resource name
        // of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
