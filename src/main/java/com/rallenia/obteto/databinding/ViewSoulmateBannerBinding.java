/*
 * Binds the soulmate banner, whose ArcMaskLayout root holds a close icon, an image view, an online
 * row, a RecycleLottieAnimatorView and four text views. flContainer is taken from the root rather
 * than searched for, so it and getRoot refer to one object. The root cast happens first, before
 * any child lookup. The remaining eight children are resolved in field order and all are required,
 * and the first missing id ends bind with a NullPointerException naming it. Both inflate overloads
 * create the view tree and then defer to bind, so every binding passes the same checks.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.ArcMaskLayout;

public final class ViewSoulmateBannerBinding implements ViewBinding {
  @NonNull
  private final ArcMaskLayout rootView;

  /**
   * Same object as rootView, so layout or drawing changes made through flContainer apply to the
   * binding's root.
   */
  @NonNull
  public final ArcMaskLayout flContainer;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivApose;

  @NonNull
  public final LinearLayout llOnline;

  /**
   * Typed as RecycleLottieAnimatorView, so a view with this id of any other class fails with
   * ClassCastException at the lookup rather than as a missing view.
   */
  @NonNull
  public final RecycleLottieAnimatorView lottieViewMatch;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSoulmateDesc;

  private ViewSoulmateBannerBinding(@NonNull ArcMaskLayout rootView,
      @NonNull ArcMaskLayout flContainer, @NonNull AppCompatImageView icClose,
      @NonNull AppCompatImageView ivApose, @NonNull LinearLayout llOnline,
      @NonNull RecycleLottieAnimatorView lottieViewMatch, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvOnline, @NonNull TextView tvSoulmateDesc) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icClose = icClose;
    this.ivApose = ivApose;
    this.llOnline = llOnline;
    this.lottieViewMatch = lottieViewMatch;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvOnline = tvOnline;
    this.tvSoulmateDesc = tvSoulmateDesc;
  }

  @Override
  @NonNull
  public ArcMaskLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoulmateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout parameters and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoulmateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attachment happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_soulmate_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoulmateBannerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      // This cast runs before any break-labelled check. A root that is not an ArcMaskLayout
      // therefore throws ClassCastException even when children are also missing, and no
      // missing-view message is produced.
      ArcMaskLayout flContainer = (ArcMaskLayout) rootView;

      id = R.id.icClose;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivApose;
      AppCompatImageView ivApose = ViewBindings.findChildViewById(rootView, id);
      if (ivApose == null) {
        break missingId;
      }

      id = R.id.llOnline;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.lottieViewMatch;
      RecycleLottieAnimatorView lottieViewMatch = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewMatch == null) {
        break missingId;
      }

      // tvName must be an AppCompatTextView, while tvNext, tvOnline and tvSoulmateDesc accept any
      // TextView, AppCompatTextView included.
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvSoulmateDesc;
      TextView tvSoulmateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoulmateDesc == null) {
        break missingId;
      }

      // The root is cast again for the first argument. It is the same object already held in
      // flContainer, so both constructor arguments point to one view.
      return new ViewSoulmateBannerBinding((ArcMaskLayout) rootView, flContainer, icClose, ivApose,
          llOnline, lottieViewMatch, tvName, tvNext, tvOnline, tvSoulmateDesc);
    }
    // If tvNext is missing, id is R.id.tvNext, tvOnline and tvSoulmateDesc are never searched, and
    // the message names tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
