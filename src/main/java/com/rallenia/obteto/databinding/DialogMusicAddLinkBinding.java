/*
 * Collects typed references to twenty-two child views of the dialog_music_add_link layout, looked
 * up by id, plus its RelativeLayout root, which is held both as rootView and as rlRootViewRadius.
 * Dialog code can then reach the EditText, buttons, image views, progress views, the
 * PointProgressView, the RecycleLottieAnimatorView and the text views without lookups of its own.
 * Both inflate overloads funnel into bind, which checks every id in a fixed order before calling
 * the constructor. An instance keeps nothing but these final references, so it stays tied to the
 * one view tree it was bound to.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.ralvifen.local.widget.PointProgressView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMusicAddLinkBinding implements ViewBinding {
  /**
   * Same object as rlRootViewRadius; getRoot returns this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgStickerCd;

  @NonNull
  public final AppCompatButton btUse;

  @NonNull
  public final ConstraintLayout clMusicContent;

  @NonNull
  public final EditText edtMusic;

  @NonNull
  public final AppCompatImageView ivParse;

  @NonNull
  public final AppCompatImageView ivParseClose;

  @NonNull
  public final AppCompatImageView ivPlayState;

  /**
   * Declared as plain ImageView, unlike the AppCompatImageView siblings, so the view under
   * iv_search_clear need only be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimaIn;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PointProgressView pointProgress;

  /**
   * Not a separate child: bind fills it with the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRootViewRadius;

  @NonNull
  public final RelativeLayout rlSearchLink;

  @NonNull
  public final ShapeableImageView sivThumbnail;

  @NonNull
  public final ShapeableImageView sivThumbnailLayer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvParse;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public DialogMusicAddLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgStickerCd, @NonNull AppCompatButton btUse,
      @NonNull ConstraintLayout clMusicContent, @NonNull EditText edtMusic,
      @NonNull AppCompatImageView ivParse, @NonNull AppCompatImageView ivParseClose,
      @NonNull AppCompatImageView ivPlayState, @NonNull ImageView ivSearchClear,
      @NonNull AppCompatImageView ivYoutube, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llSearch, @NonNull RecycleLottieAnimatorView lottieAnimaIn,
      @NonNull ProgressBar pbLoading, @NonNull PointProgressView pointProgress,
      @NonNull RelativeLayout rlRootViewRadius, @NonNull RelativeLayout rlSearchLink,
      @NonNull ShapeableImageView sivThumbnail, @NonNull ShapeableImageView sivThumbnailLayer,
      @NonNull TextView tvDesc, @NonNull TextView tvDuration, @NonNull TextView tvParse,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgStickerCd = bgStickerCd;
    this.btUse = btUse;
    this.clMusicContent = clMusicContent;
    this.edtMusic = edtMusic;
    this.ivParse = ivParse;
    this.ivParseClose = ivParseClose;
    this.ivPlayState = ivPlayState;
    this.ivSearchClear = ivSearchClear;
    this.ivYoutube = ivYoutube;
    this.llDesc = llDesc;
    this.llSearch = llSearch;
    this.lottieAnimaIn = lottieAnimaIn;
    this.pbLoading = pbLoading;
    this.pointProgress = pointProgress;
    this.rlRootViewRadius = rlRootViewRadius;
    this.rlSearchLink = rlSearchLink;
    this.sivThumbnail = sivThumbnail;
    this.sivThumbnailLayer = sivThumbnailLayer;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvParse = tvParse;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; if attachToParent is
    // true the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_music_add_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicAddLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call; id then still
    // holds the id that failed. For example, if bt_use is absent the block breaks right after
    // bg_sticker_cd, none of the later twenty ids are searched, and the exception names bt_use.
    missingId: {
      id = R.id.bg_sticker_cd;
      RelativeLayout bgStickerCd = rootView.findViewById(id);
      if (bgStickerCd == null) {
        break missingId;
      }

      id = R.id.bt_use;
      AppCompatButton btUse = rootView.findViewById(id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.cl_music_content;
      ConstraintLayout clMusicContent = rootView.findViewById(id);
      if (clMusicContent == null) {
        break missingId;
      }

      id = R.id.edt_music;
      // findViewById is generic, so a view whose class does not match the declared type makes this
      // assignment throw ClassCastException instead of returning null.
      EditText edtMusic = rootView.findViewById(id);
      if (edtMusic == null) {
        break missingId;
      }

      id = R.id.iv_parse;
      AppCompatImageView ivParse = rootView.findViewById(id);
      if (ivParse == null) {
        break missingId;
      }

      id = R.id.iv_parse_close;
      AppCompatImageView ivParseClose = rootView.findViewById(id);
      if (ivParseClose == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      AppCompatImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      AppCompatImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lottieAnimaIn;
      RecycleLottieAnimatorView lottieAnimaIn = rootView.findViewById(id);
      if (lottieAnimaIn == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.point_progress;
      PointProgressView pointProgress = rootView.findViewById(id);
      if (pointProgress == null) {
        break missingId;
      }

      // The root fills this field directly between two lookups and leaves id unchanged at
      // point_progress; since nothing is searched, this step can never take the error path.
      RelativeLayout rlRootViewRadius = (RelativeLayout) rootView;

      id = R.id.rl_search_link;
      RelativeLayout rlSearchLink = rootView.findViewById(id);
      if (rlSearchLink == null) {
        break missingId;
      }

      id = R.id.siv_thumbnail;
      ShapeableImageView sivThumbnail = rootView.findViewById(id);
      if (sivThumbnail == null) {
        break missingId;
      }

      id = R.id.siv_thumbnail_layer;
      ShapeableImageView sivThumbnailLayer = rootView.findViewById(id);
      if (sivThumbnailLayer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_parse;
      TextView tvParse = rootView.findViewById(id);
      if (tvParse == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. Arguments are matched to constructor
      // parameters by position, and several share a type (for example the five TextViews), so the
      // order has to follow the constructor's parameter list exactly.
      return new DialogMusicAddLinkBinding((RelativeLayout) rootView, bgStickerCd, btUse,
          clMusicContent, edtMusic, ivParse, ivParseClose, ivPlayState, ivSearchClear, ivYoutube,
          llDesc, llSearch, lottieAnimaIn, pbLoading, pointProgress, rlRootViewRadius, rlSearchLink,
          sivThumbnail, sivThumbnailLayer, tvDesc, tvDuration, tvParse, tvTips, tvTitle);
    }
    // getResourceName turns the failing int id into its full resource name for the message; the
    // error is reported as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
