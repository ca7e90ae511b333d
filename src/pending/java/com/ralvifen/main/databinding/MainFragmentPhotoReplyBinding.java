/*
 * Binds the views of the main_fragment_photo_reply layout to typed, non-null fields. These are an
 * operation frame, back and download images, a shapeable reply image, a tips text and a ViewPager2
 * for thumbnails. inflate builds the tree and passes its root to bind, which finds six children in
 * a fixed order. It returns a binding only when all six exist and otherwise throws, naming the
 * first absent ID.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.main.R$id;
import com.ralvifen.main.R$layout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentPhotoReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout operationLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final ShapeableImageView replyImage;

  @NonNull
  public final TextView replyTips;

  @NonNull
  public final ViewPager2 thumbnailPager;

  /**
   * Keeps the references unchecked; bind is what ensures they are present and correctly typed.
   */
  public MainFragmentPhotoReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout operationLayout, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView downloadImage, @NonNull ShapeableImageView replyImage,
      @NonNull TextView replyTips, @NonNull ViewPager2 thumbnailPager) {
    this.rootView = rootView;
    this.operationLayout = operationLayout;
    this.backImage = backImage;
    this.downloadImage = downloadImage;
    this.replyImage = replyImage;
    this.replyTips = replyTips;
    this.thumbnailPager = thumbnailPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentPhotoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentPhotoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent is used only for layout
    // params.
    View root = inflater.inflate(R$layout.main_fragment_photo_reply, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentPhotoReplyBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it at the ID that was not found.
    int id;
    missingId: {
      id = R$id.fl_operation;
      FrameLayout operationLayout = (FrameLayout) rootView.findViewById(id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R$id.iv_back;
      AppCompatImageView backImage = (AppCompatImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R$id.iv_download;
      AppCompatImageView downloadImage = (AppCompatImageView) rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R$id.iv_reply;
      ShapeableImageView replyImage = (ShapeableImageView) rootView.findViewById(id);
      if (replyImage == null) {
        break missingId;
      }

      id = R$id.reply_tips;
      TextView replyTips = (TextView) rootView.findViewById(id);
      if (replyTips == null) {
        break missingId;
      }

      id = R$id.vp_thumbnail_preview;
      // Binding only returns the pager; no adapter or page setup happens here, so the caller must
      // configure it before use.
      ViewPager2 thumbnailPager = (ViewPager2) rootView.findViewById(id);
      if (thumbnailPager == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The root must be a ConstraintLayout or this cast
      // throws.
      return new MainFragmentPhotoReplyBinding((ConstraintLayout) rootView, operationLayout,
          backImage, downloadImage, replyImage, replyTips, thumbnailPager);
    }
    // Turns the int ID into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
