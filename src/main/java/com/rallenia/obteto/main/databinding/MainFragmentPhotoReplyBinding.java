/*
 * Binds a layout whose ConstraintLayout root holds six required children: a FrameLayout, two
 * AppCompatImageViews, a ShapeableImageView, a TextView and a ViewPager2. inflate loads the
 * layout, optionally attaches it, and passes the root to bind. bind resolves each child by id in a
 * fixed order and constructs the holder only when all six are present. The holder keeps no other
 * state, and its fields are fixed once built and read directly by callers.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.main.R;

public final class MainFragmentPhotoReplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flOperation;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivDownload;

    @NonNull
    public final ShapeableImageView ivReply;

    @NonNull
    public final TextView replyTips;

    @NonNull
    public final ViewPager2 vpThumbnailPreview;

    @NonNull
    public static MainFragmentPhotoReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentPhotoReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachment off, the returned view is the layout root, which bind requires.
        // Attaching is then done by hand, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.main_fragment_photo_reply, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MainFragmentPhotoReplyBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull FrameLayout flOperation,
                                          @NonNull AppCompatImageView ivBack,
                                          @NonNull AppCompatImageView ivDownload,
                                          @NonNull ShapeableImageView ivReply,
                                          @NonNull TextView replyTips,
                                          @NonNull ViewPager2 vpThumbnailPreview) {
        this.rootView = rootView;
        this.flOperation = flOperation;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.ivReply = ivReply;
        this.replyTips = replyTips;
        this.vpThumbnailPreview = vpThumbnailPreview;
    }

    @NonNull
    public static MainFragmentPhotoReplyBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the failure path below can still read the id of
        // the lookup that failed.
        int id;
        missingId:
        {
            id = R.id.fl_operation;
            FrameLayout flOperation = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flOperation == null) break missingId;

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_download;
            AppCompatImageView ivDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) break missingId;

            id = R.id.iv_reply;
            // The cast throws ClassCastException if the view under this id has another class, so
            // the layout must hold a ShapeableImageView here, not just any image view.
            ShapeableImageView ivReply = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReply == null) break missingId;

            id = R.id.reply_tips;
            TextView replyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (replyTips == null) break missingId;

            id = R.id.vp_thumbnail_preview;
            ViewPager2 vpThumbnailPreview = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpThumbnailPreview == null) break missingId;

            return new MainFragmentPhotoReplyBinding((ConstraintLayout) rootView, flOperation, ivBack, ivDownload, ivReply, replyTips, vpThumbnailPreview);
        }
        // Reached only through a break. If the first two views are found but the one under
        // R.id.iv_download is not, id still holds that id here, and the last three ids are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
