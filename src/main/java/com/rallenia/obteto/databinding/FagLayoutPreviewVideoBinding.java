/*
 * Holds typed references to the views of the fag_layout_preview_video layout: a FrameLayout root
 * and eleven views found by id under it. The inflate overloads inflate the layout and delegate to
 * bind. bind, the only caller of the private constructor, checks each id in a fixed order. It
 * returns a fully populated binding or throws a NullPointerException that names the first missing
 * id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * @noinspection FieldCanBeLocal
 */
public final class FagLayoutPreviewVideoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is assigned from bind's argument after a cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, never null on a constructed binding, since bind checks each view
   * before constructing.
   */
  @NonNull
  public final FrameLayout flVideoControlLayout;

  @NonNull
  public final FrameLayout flVideoProgressDesc;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final AppCompatImageView ivPlayState;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final AppCompatImageView ivVideoLoading;

  @NonNull
  public final LinearLayout llVideoLoadRetry;

  @NonNull
  public final FrameLayout screenVideoViewLayout;

  @NonNull
  public final TextView tvVideoProrgeessDesc;

  @NonNull
  public final AppCompatSeekBar videoProgressBar;

  /**
   * Private, so instances come only from bind, which passes views it has already looked up.
   */
  private FagLayoutPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoControlLayout, @NonNull FrameLayout flVideoProgressDesc,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivOption,
      @NonNull AppCompatImageView ivPlayState, @NonNull AppCompatImageView ivVideoCover,
      @NonNull AppCompatImageView ivVideoLoading, @NonNull LinearLayout llVideoLoadRetry,
      @NonNull FrameLayout screenVideoViewLayout, @NonNull TextView tvVideoProrgeessDesc,
      @NonNull AppCompatSeekBar videoProgressBar) {
    this.rootView = rootView;
    this.flVideoControlLayout = flVideoControlLayout;
    this.flVideoProgressDesc = flVideoProgressDesc;
    this.ivBack = ivBack;
    this.ivOption = ivOption;
    this.ivPlayState = ivPlayState;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLoading = ivVideoLoading;
    this.llVideoLoadRetry = llVideoLoadRetry;
    this.screenVideoViewLayout = screenVideoViewLayout;
    this.tvVideoProrgeessDesc = tvVideoProrgeessDesc;
    this.videoProgressBar = videoProgressBar;
  }

  /**
   * Returns the FrameLayout type instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the view detached, so the layout's root attributes yield
   * no layout params yet.
   */
  @NonNull
  public static FagLayoutPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static FagLayoutPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only to build matching layout params; attaching is done
    // separately so that bind always gets the layout root.
    View root = inflater.inflate(R.layout.fag_layout_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is attached before bind runs, a failed lookup throws while the view already
    // sits in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all eleven ids, but rootView must itself be a FrameLayout
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static FagLayoutPreviewVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set to that
    // view's id. For example, if flVideoControlLayout is missing, the very first lookup fails and
    // none of the other ten is searched.
    missingId: {
      id = R.id.flVideoControlLayout;
      FrameLayout flVideoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (flVideoControlLayout == null) {
        break missingId;
      }

      id = R.id.flVideoProgressDesc;
      FrameLayout flVideoProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (flVideoProgressDesc == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOption;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoLoading;
      AppCompatImageView ivVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLoading == null) {
        break missingId;
      }

      id = R.id.llVideoLoadRetry;
      LinearLayout llVideoLoadRetry = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLoadRetry == null) {
        break missingId;
      }

      id = R.id.screenVideoViewLayout;
      FrameLayout screenVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.tvVideoProrgeessDesc;
      TextView tvVideoProrgeessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProrgeessDesc == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      AppCompatSeekBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view.
      return new FagLayoutPreviewVideoBinding((FrameLayout) rootView, flVideoControlLayout,
          flVideoProgressDesc, ivBack, ivOption, ivPlayState, ivVideoCover, ivVideoLoading,
          llVideoLoadRetry, screenVideoViewLayout, tvVideoProrgeessDesc, videoProgressBar);
    }
    // Converts the failing id to its resource name in package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
