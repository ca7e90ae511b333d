/*
 * Binds one page of the photo reply pager: a FrameLayout holding a PinchImageView and a
 * SubsamplingScaleImageView, both required. inflate builds the page and passes it to bind. bind
 * looks up the PinchImageView first and the SubsamplingScaleImageView second, and throws a
 * NullPointerException with the name of the first one absent.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.PinchImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rallenia.obteto.main.R;

public final class MainLayoutPhotoReplyPagerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PinchImageView pivGalleryItemShow;

    @NonNull
    public final SubsamplingScaleImageView sivLongPictureShower;

    @NonNull
    public static MainLayoutPhotoReplyPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutPhotoReplyPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching depends on the caller's flag, and
        // the returned view is always the page's own FrameLayout.
        View view = inflater.inflate(R.layout.main_layout_photo_reply_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only path to an instance, and both view fields are non-null once
     * constructed.
     */
    private MainLayoutPhotoReplyPagerItemBinding(@NonNull FrameLayout rootView,
            @NonNull PinchImageView pivGalleryItemShow,
            @NonNull SubsamplingScaleImageView sivLongPictureShower) {
        this.rootView = rootView;
        this.pivGalleryItemShow = pivGalleryItemShow;
        this.sivLongPictureShower = sivLongPictureShower;
    }

    @NonNull
    public static MainLayoutPhotoReplyPagerItemBinding bind(@NonNull View view) {
        // Stops at the first missing child view and reports its id.
        int id;
        // When the PinchImageView is missing, the break leaves id at R.id.piv_gallery_item_show,
        // and the second view is never looked up.
        missingId: {
            id = R.id.piv_gallery_item_show;
            PinchImageView pivGalleryItemShow = ViewBindings.findChildViewById(view, id);
            if (pivGalleryItemShow == null) {
                break missingId;
            }

            id = R.id.siv_long_picture_shower;
            SubsamplingScaleImageView sivLongPictureShower = ViewBindings.findChildViewById(view, id);
            if (sivLongPictureShower == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws a ClassCastException here.
            return new MainLayoutPhotoReplyPagerItemBinding((FrameLayout) view, pivGalleryItemShow,
                    sivLongPictureShower);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
