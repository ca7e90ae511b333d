/*
 * Binds the nine child views of the video preview layout to typed final fields, covering
 * containers, back and photo icons, a bottom bar, a player container, a prepare view, a thumbnail
 * RecyclerView and a send text. inflate builds the layout and passes its root to bind. bind finds
 * each child by id in a fixed order and builds the binding only when all nine exist; the first
 * absent id ends it with a NullPointerException naming that id.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.gallery.picker.widget.VideoPrepareView;

public final class LayoutGalleryVideoPreviewBinding implements ViewBinding {
    /**
     * The RelativeLayout at the top of the hierarchy, cast by bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flyContainer;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final LinearLayout llyBottom;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final VideoPrepareView prepareView;

    /**
     * Found by id beneath the root through findChildViewById, so it is a separate view from
     * rootView even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlyParent;

    @NonNull
    public final RecyclerView rvThumb;

    @NonNull
    public final TextView tvSend;

    private LayoutGalleryVideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flyContainer,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPhoto, @NonNull LinearLayout llyBottom,
            @NonNull FrameLayout playerContainer, @NonNull VideoPrepareView prepareView,
            @NonNull RelativeLayout rlyParent, @NonNull RecyclerView rvThumb, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.flyContainer = flyContainer;
        this.ivBack = ivBack;
        this.ivPhoto = ivPhoto;
        this.llyBottom = llyBottom;
        this.playerContainer = playerContainer;
        this.prepareView = prepareView;
        this.rlyParent = rlyParent;
        this.rvThumb = rvThumb;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the root has no parent-derived layout params.
     */
    @NonNull
    public static LayoutGalleryVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the parent only supplies layout params. A true
     * attachToParent adds the root here and needs a non-null parent.
     */
    @NonNull
    public static LayoutGalleryVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_gallery_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryVideoPreviewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the failed lookup is still set when
        // control reaches the error path.
        int id;
        missingId: {
            id = R.id.fly_container;
            FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
            if (flyContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.lly_bottom;
            LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
            if (llyBottom == null) {
                break missingId;
            }

            id = R.id.player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.prepare_view;
            // VideoPrepareView is the project's own view class. A view of any other class under
            // this id fails the generic assignment with a ClassCastException.
            VideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
            if (prepareView == null) {
                break missingId;
            }

            id = R.id.rly_parent;
            RelativeLayout rlyParent = ViewBindings.findChildViewById(rootView, id);
            if (rlyParent == null) {
                break missingId;
            }

            id = R.id.rv_thumb;
            RecyclerView rvThumb = ViewBindings.findChildViewById(rootView, id);
            if (rvThumb == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a wrong root class shows up
            // as a ClassCastException here rather than as a missing id.
            return new LayoutGalleryVideoPreviewBinding((RelativeLayout) rootView, flyContainer, ivBack, ivPhoto,
                    llyBottom, playerContainer, prepareView, rlyParent, rvThumb, tvSend);
        }
        // Reports the id from the last lookup. If, for example, rv_thumb is missing, the message
        // gives the full resource name of R.id.rv_thumb, and tv_send is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
