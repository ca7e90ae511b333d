/*
 * Binds the white topbar layout's back icon, title image, guideline and title text to typed final
 * fields, with the root exposed both through getRoot and as clGalleryTopbarContainer. inflate
 * creates the layout and passes the root to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryWhiteTopbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind fills both fields from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout clGalleryTopbarContainer;

    @NonNull
    public final ImageView ivGalleryBack;

    @NonNull
    public final ImageView ivGalleryTitleImg;

    @NonNull
    public final Guideline topGuideline1;

    @NonNull
    public final TextView tvGalleryTitle;

    private LayoutGalleryWhiteTopbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGalleryTopbarContainer, @NonNull ImageView ivGalleryBack,
            @NonNull ImageView ivGalleryTitleImg, @NonNull Guideline topGuideline1, @NonNull TextView tvGalleryTitle) {
        this.rootView = rootView;
        this.clGalleryTopbarContainer = clGalleryTopbarContainer;
        this.ivGalleryBack = ivGalleryBack;
        this.ivGalleryTitleImg = ivGalleryTitleImg;
        this.topGuideline1 = topGuideline1;
        this.tvGalleryTitle = tvGalleryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGalleryWhiteTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root, so a parent only sets its layout params. When
     * attachToParent is true, addView runs here and a null parent then fails.
     */
    @NonNull
    public static LayoutGalleryWhiteTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_gallery_white_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryWhiteTopbarBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still names the lookup that
        // came back null.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws a
            // ClassCastException before any id is tried.
            ConstraintLayout clGalleryTopbarContainer = (ConstraintLayout) rootView;

            id = R.id.iv_gallery_back;
            ImageView ivGalleryBack = ViewBindings.findChildViewById(rootView, id);
            if (ivGalleryBack == null) {
                break missingId;
            }

            id = R.id.iv_gallery_title_img;
            ImageView ivGalleryTitleImg = ViewBindings.findChildViewById(rootView, id);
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

            return new LayoutGalleryWhiteTopbarBinding((ConstraintLayout) rootView, clGalleryTopbarContainer,
                    ivGalleryBack, ivGalleryTitleImg, topGuideline1, tvGalleryTitle);
        }
        // If, for example, iv_gallery_back is found but iv_gallery_title_img is not, id still
        // holds R.id.iv_gallery_title_img and the message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
