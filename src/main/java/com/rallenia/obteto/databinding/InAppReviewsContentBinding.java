/*
 * Binds the in-app review content layout: a ConstraintLayout root with two AppCompatImageViews, a
 * plain ImageView and three text views. Callers either inflate a new tree or bind an existing one,
 * and both paths reach bind. bind resolves six required children in a fixed order and hands them
 * to the private constructor. A missing child aborts with a NullPointerException that names it, so
 * a constructed binding always has all six fields non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class InAppReviewsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drag;

  @NonNull
  public final ImageView imgInAppReivewsBg;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatTextView tvMakeComplaints;

  @NonNull
  public final AppCompatTextView tvMakeEncouragement;

  @NonNull
  public final TextView tvReviewSubTitle;

  @NonNull
  public static InAppReviewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppReviewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs so it can
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.in_app_reviews_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private InAppReviewsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView drag, @NonNull ImageView imgInAppReivewsBg,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatTextView tvMakeComplaints,
      @NonNull AppCompatTextView tvMakeEncouragement, @NonNull TextView tvReviewSubTitle) {
    this.rootView = rootView;
    this.drag = drag;
    this.imgInAppReivewsBg = imgInAppReivewsBg;
    this.ivBackground = ivBackground;
    this.tvMakeComplaints = tvMakeComplaints;
    this.tvMakeEncouragement = tvMakeEncouragement;
    this.tvReviewSubTitle = tvReviewSubTitle;
  }

  @NonNull
  public static InAppReviewsContentBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so the shared error path below can report whichever ID
    // failed.
    int id;
    missingId: {
      // Order matters only for reporting: if drag and tvReviewSubTitle were both absent, the
      // message would name drag because it is checked first.
      id = R.id.drag;
      AppCompatImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.img_in_app_reivews_bg;
      ImageView imgInAppReivewsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgInAppReivewsBg == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvMakeComplaints;
      AppCompatTextView tvMakeComplaints = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeComplaints == null) {
        break missingId;
      }

      id = R.id.tvMakeEncouragement;
      AppCompatTextView tvMakeEncouragement = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeEncouragement == null) {
        break missingId;
      }

      id = R.id.tvReviewSubTitle;
      TextView tvReviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSubTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new InAppReviewsContentBinding((ConstraintLayout) rootView, drag, imgInAppReivewsBg,
          ivBackground, tvMakeComplaints, tvMakeEncouragement, tvReviewSubTitle);
    }
    // getResourceName converts the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
