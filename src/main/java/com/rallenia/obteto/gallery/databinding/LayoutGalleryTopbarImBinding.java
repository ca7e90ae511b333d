/*
 * Binds the views of the topbar_im layout, namely a back icon, title image, guideline and title
 * text, to typed final fields, with the root exposed both through getRoot and as
 * clGalleryTopbarContainer. inflate hands the new root to bind. bind checks the four ids in order
 * and stops at the first one that is missing.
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

public final class LayoutGalleryTopbarImBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the very same ConstraintLayout as rootView, since bind passes the one cast root into
     * both parameters.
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

    private LayoutGalleryTopbarImBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutGalleryTopbarImBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself. The parent, if given, only shapes the root's
     * layout params, and a true attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static LayoutGalleryTopbarImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_gallery_topbar_im, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryTopbarImBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the id of a failed lookup survives the break and
        // reaches the error message.
        int id;
        missingId: {
            // This cast comes before any lookup, so a root that is not a ConstraintLayout throws a
            // ClassCastException even if every child is present.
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

            return new LayoutGalleryTopbarImBinding((ConstraintLayout) rootView, clGalleryTopbarContainer, ivGalleryBack,
                    ivGalleryTitleImg, topGuideline1, tvGalleryTitle);
        }
        // If, say, the back icon and title image are found but top_guideline1 is not, id holds
        // R.id.top_guideline1 and getResourceName puts its full name into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
