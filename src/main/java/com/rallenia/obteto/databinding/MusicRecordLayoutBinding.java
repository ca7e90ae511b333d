/*
 * Binds music_record_layout, a ConstraintLayout root holding two FrameLayouts, three
 * AppCompatImageViews, two RoundedImageViews and a LinearLayout. Either inflate overload inflates
 * the layout and hands its root to bind, which resolves the eight children by id in declaration
 * order and throws on the first one missing. The root view is exposed twice: privately as
 * rootLayout through getRoot, and publicly as the field rootView.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class MusicRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, since both are set
   * from casts of the same view in bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flAlbumCover;

  @NonNull
  public final FrameLayout flMusicSetTape;

  @NonNull
  public final AppCompatImageView ivLimitFree;

  @NonNull
  public final AppCompatImageView ivMusicPlaying;

  @NonNull
  public final AppCompatImageView ivMusicSetBg;

  @NonNull
  public final RoundedImageView ivMusicSetCover;

  @NonNull
  public final RoundedImageView ivRoundImg;

  @NonNull
  public final LinearLayout llMusicSetCover;

  /**
   * Not a child view: bind passes the layout root here too, so rootView and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Argument order matters: the first and last parameters both receive the root, and the rest map
   * to the child fields by position.
   */
  private MusicRecordLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flAlbumCover, @NonNull FrameLayout flMusicSetTape,
      @NonNull AppCompatImageView ivLimitFree, @NonNull AppCompatImageView ivMusicPlaying,
      @NonNull AppCompatImageView ivMusicSetBg, @NonNull RoundedImageView ivMusicSetCover,
      @NonNull RoundedImageView ivRoundImg, @NonNull LinearLayout llMusicSetCover,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.flAlbumCover = flAlbumCover;
    this.flMusicSetTape = flMusicSetTape;
    this.ivLimitFree = ivLimitFree;
    this.ivMusicPlaying = ivMusicPlaying;
    this.ivMusicSetBg = ivMusicSetBg;
    this.ivMusicSetCover = ivMusicSetCover;
    this.ivRoundImg = ivRoundImg;
    this.llMusicSetCover = llMusicSetCover;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MusicRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than parent. Attaching is
    // left to addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.music_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, with id updated first. If the first five succeed and
    // iv_music_set_cover is missing, the break leaves id at R.id.iv_music_set_cover, the exception
    // names it, and iv_round_img is never looked up.
    missingId: {
      id = R.id.fl_album_cover;
      FrameLayout flAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (flAlbumCover == null) {
        break missingId;
      }

      id = R.id.fl_music_set_tape;
      FrameLayout flMusicSetTape = ViewBindings.findChildViewById(rootView, id);
      if (flMusicSetTape == null) {
        break missingId;
      }

      id = R.id.iv_limit_free;
      AppCompatImageView ivLimitFree = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitFree == null) {
        break missingId;
      }

      id = R.id.iv_music_playing;
      AppCompatImageView ivMusicPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlaying == null) {
        break missingId;
      }

      id = R.id.iv_music_set_bg;
      AppCompatImageView ivMusicSetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSetBg == null) {
        break missingId;
      }

      id = R.id.iv_music_set_cover;
      RoundedImageView ivMusicSetCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSetCover == null) {
        break missingId;
      }

      id = R.id.iv_round_img;
      RoundedImageView ivRoundImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundImg == null) {
        break missingId;
      }

      id = R.id.ll_music_set_cover;
      LinearLayout llMusicSetCover = ViewBindings.findChildViewById(rootView, id);
      if (llMusicSetCover == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup. This cast and the one in the constructor call
      // throw ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new MusicRecordLayoutBinding((ConstraintLayout) rootView, flAlbumCover, flMusicSetTape,
          ivLimitFree, ivMusicPlaying, ivMusicSetBg, ivMusicSetCover, ivRoundImg, llMusicSetCover,
          rootLayout);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
