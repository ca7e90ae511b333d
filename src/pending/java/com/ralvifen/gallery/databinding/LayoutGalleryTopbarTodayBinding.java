/*
 * Holds the views of the today top bar layout. This layout has the same four children as the plain
 * top bar, plus tvGalleryTodayTips, and its image views are typed as AppCompatImageView. inflate
 * builds the tree and hands its root to bind, which finds the five children by ID and passes them
 * to the constructor. The root is cast first and stored as both rootView and container.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryTopbarTodayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Points to the same view as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as AppCompatImageView, so the view with this ID in this layout must be of that type or a
   * subclass. Otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivGalleryBack;

  @NonNull
  public final AppCompatImageView ivGalleryTitleImg;

  @NonNull
  public final Guideline topGuideline1;

  @NonNull
  public final TextView tvGalleryTitle;

  @NonNull
  public final TextView tvGalleryTodayTips;

  public LayoutGalleryTopbarTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivGalleryBack,
      @NonNull AppCompatImageView ivGalleryTitleImg, @NonNull Guideline topGuideline1,
      @NonNull TextView tvGalleryTitle, @NonNull TextView tvGalleryTodayTips) {
    this.rootView = rootView;
    this.container = container;
    this.ivGalleryBack = ivGalleryBack;
    this.ivGalleryTitleImg = ivGalleryTitleImg;
    this.topGuideline1 = topGuideline1;
    this.tvGalleryTitle = tvGalleryTitle;
    this.tvGalleryTodayTips = tvGalleryTodayTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryTopbarTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTopbarTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind, while the parent, if given,
    // still provides its layout params.
    View root = inflater.inflate(R.layout.layout_gallery_topbar_today, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTopbarTodayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Runs before every lookup, so a root of another type fails with ClassCastException, not
      // with the missing-ID message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_gallery_back;
      AppCompatImageView ivGalleryBack = rootView.findViewById(id);
      if (ivGalleryBack == null) {
        break missingId;
      }

      id = R.id.iv_gallery_title_img;
      AppCompatImageView ivGalleryTitleImg = rootView.findViewById(id);
      if (ivGalleryTitleImg == null) {
        break missingId;
      }

      id = R.id.top_guideline1;
      Guideline topGuideline1 = rootView.findViewById(id);
      if (topGuideline1 == null) {
        break missingId;
      }

      id = R.id.tv_gallery_title;
      TextView tvGalleryTitle = rootView.findViewById(id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      // This lookup runs last. If only this tip text view is absent, the other four lookups have
      // passed and the message names tv_gallery_today_tips.
      id = R.id.tv_gallery_today_tips;
      TextView tvGalleryTodayTips = rootView.findViewById(id);
      if (tvGalleryTodayTips == null) {
        break missingId;
      }

      return new LayoutGalleryTopbarTodayBinding((ConstraintLayout) rootView, container,
          ivGalleryBack, ivGalleryTitleImg, topGuideline1, tvGalleryTitle, tvGalleryTodayTips);
    }
    // getResourceName turns the ID that failed into its resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
