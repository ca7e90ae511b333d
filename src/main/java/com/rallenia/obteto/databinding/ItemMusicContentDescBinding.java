/*
 * Holds typed references to the views of the layout R.layout.item_music_content_desc under a
 * ConstraintLayout root. These are two image views, a Lottie animation, a MaterialButton, a
 * ProgressBar, two ShapeableImageViews and two text views. inflate builds the tree and calls bind,
 * which resolves the nine children by ID in a fixed order. The root is reused for clMusicDesc
 * rather than searched, and the first absent child ID is reported in a NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMusicContentDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clMusicDesc;

  @NonNull
  public final AppCompatImageView ivParseClose;

  @NonNull
  public final AppCompatImageView ivPlayState;

  @NonNull
  public final LottieAnimationView lottieAnimaIn;

  @NonNull
  public final MaterialButton mbtUse;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ShapeableImageView sivThumbnail;

  /**
   * Looked up separately from sivThumbnail under its own ID, so both views must exist for binding
   * to succeed.
   */
  @NonNull
  public final ShapeableImageView sivThumbnailLayer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  /**
   * Assigns each argument to its field without checking; bind is the path that ensures none of
   * them is null.
   */
  public ItemMusicContentDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMusicDesc, @NonNull AppCompatImageView ivParseClose,
      @NonNull AppCompatImageView ivPlayState, @NonNull LottieAnimationView lottieAnimaIn,
      @NonNull MaterialButton mbtUse, @NonNull ProgressBar pbLoading,
      @NonNull ShapeableImageView sivThumbnail, @NonNull ShapeableImageView sivThumbnailLayer,
      @NonNull TextView tvDesc, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.clMusicDesc = clMusicDesc;
    this.ivParseClose = ivParseClose;
    this.ivPlayState = ivPlayState;
    this.lottieAnimaIn = lottieAnimaIn;
    this.mbtUse = mbtUse;
    this.pbLoading = pbLoading;
    this.sivThumbnail = sivThumbnail;
    this.sivThumbnailLayer = sivThumbnailLayer;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicContentDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicContentDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. addView runs
    // afterwards when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_content_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicContentDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before id is ever assigned.
      ConstraintLayout clMusicDesc = (ConstraintLayout) rootView;

      id = R.id.iv_parse_close;
      AppCompatImageView ivParseClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivParseClose == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      AppCompatImageView ivPlayState = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.lottieAnimaIn;
      LottieAnimationView lottieAnimaIn = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimaIn == null) {
        break missingId;
      }

      id = R.id.mbt_use;
      MaterialButton mbtUse = (MaterialButton) rootView.findViewById(id);
      if (mbtUse == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.siv_thumbnail;
      ShapeableImageView sivThumbnail = (ShapeableImageView) rootView.findViewById(id);
      if (sivThumbnail == null) {
        break missingId;
      }

      id = R.id.siv_thumbnail_layer;
      ShapeableImageView sivThumbnailLayer = (ShapeableImageView) rootView.findViewById(id);
      if (sivThumbnailLayer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is passed both as rootView and as
      // clMusicDesc.
      return new ItemMusicContentDescBinding((ConstraintLayout) rootView, clMusicDesc, ivParseClose,
          ivPlayState, lottieAnimaIn, mbtUse, pbLoading, sivThumbnail, sivThumbnailLayer, tvDesc,
          tvDuration);
    }
    // For example, if pb_loading is missing, the four lookups before it succeed, id is left at
    // R.id.pb_loading, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
