/*
 * Binds the media detail screen: a ConstraintLayout root with a ViewPager2 for paging media, a
 * guideline, four image views and a description text on a background frame. Both inflate overloads
 * end in bind, which looks up all eight children in order and throws naming the first missing ID.
 * The returned object only holds references; it configures no pager or listeners.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.R;

public final class ActivityMediaContentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDescBg;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet it must still exist
   * under guide_line or bind fails.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivTransition;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ViewPager2 vp2Media;

  private ActivityMediaContentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDescBg, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivTransition,
      @NonNull TextView tvDesc, @NonNull ViewPager2 vp2Media) {
    this.rootView = rootView;
    this.flDescBg = flDescBg;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.ivTransition = ivTransition;
    this.tvDesc = tvDesc;
    this.vp2Media = vp2Media;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; equivalent to the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating unattached lets the root's layout attributes be resolved
    // against it; the parent add happens by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaContentDetailBinding bind(@NonNull View rootView) {
    // ID in progress, read after the labeled block when a lookup returns null.
    int id;
    missingId: {
      id = R.id.fl_desc_bg;
      FrameLayout flDescBg = ViewBindings.findChildViewById(rootView, id);
      if (flDescBg == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_transition;
      AppCompatImageView ivTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivTransition == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Last lookup; the found view is cast to ViewPager2 on assignment, so another class under
      // vp2_media throws ClassCastException.
      id = R.id.vp2_media;
      ViewPager2 vp2Media = ViewBindings.findChildViewById(rootView, id);
      if (vp2Media == null) {
        break missingId;
      }

      // All eight references are non-null here; the root cast assumes a ConstraintLayout at the
      // top of the layout.
      return new ActivityMediaContentDetailBinding((ConstraintLayout) rootView, flDescBg, guideLine,
          ivClose, ivDownload, ivMore, ivTransition, tvDesc, vp2Media);
    }
    // For example, if iv_more is absent, iv_transition and later IDs are never searched and the
    // message names iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
