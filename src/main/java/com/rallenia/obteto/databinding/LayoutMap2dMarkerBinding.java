/*
 * Binds the layout_map_2d_marker layout, a FrameLayout root with eleven required descendants
 * including two Lottie animation views, a Guideline and an ObtetoBubbleLayout, to typed public
 * fields. Callers inflate through either inflate overload or pass an existing tree to bind. Every
 * path ends in bind, which resolves the views in declaration order and throws on the first missing
 * ID. A binding that exists therefore has every field non-null, and getRoot returns the
 * FrameLayout that contains them all.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.ObtetoBubbleLayout;

public final class LayoutMap2dMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBubbleLayout;

  /**
   * Guideline is a View from ConstraintLayout, so it is found and required like any other child
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final ImageView ivAoiApose;

  @NonNull
  public final ImageView ivContainerImage;

  @NonNull
  public final LottieAnimationView lottieAnimBg;

  @NonNull
  public final LottieAnimationView lottieAnimFg;

  @NonNull
  public final ObtetoBubbleLayout mShadowLayout;

  @NonNull
  public final TextView tvMarkerTitle;

  @NonNull
  public final TextView tvShowoff;

  @NonNull
  public final TextView tvShowoffName;

  @NonNull
  public final TextView tvShowoffPoint;

  /**
   * Private, so instances come only from bind after all eleven lookups have succeeded.
   */
  private LayoutMap2dMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBubbleLayout, @NonNull Guideline guidelineHorizontalCenter,
      @NonNull ImageView ivAoiApose, @NonNull ImageView ivContainerImage,
      @NonNull LottieAnimationView lottieAnimBg, @NonNull LottieAnimationView lottieAnimFg,
      @NonNull ObtetoBubbleLayout mShadowLayout, @NonNull TextView tvMarkerTitle,
      @NonNull TextView tvShowoff, @NonNull TextView tvShowoffName, @NonNull TextView tvShowoffPoint) {
    this.rootView = rootView;
    this.flBubbleLayout = flBubbleLayout;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.ivAoiApose = ivAoiApose;
    this.ivContainerImage = ivContainerImage;
    this.lottieAnimBg = lottieAnimBg;
    this.lottieAnimFg = lottieAnimFg;
    this.mShadowLayout = mShadowLayout;
    this.tvMarkerTitle = tvMarkerTitle;
    this.tvShowoff = tvShowoff;
    this.tvShowoffName = tvShowoffName;
    this.tvShowoffPoint = tvShowoffPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMap2dMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMap2dMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for the root;
    // attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_map_2d_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMap2dMarkerBinding bind(@NonNull View rootView) {
    // id carries the ID of the lookup in progress; a break leaves the block with it still set, and
    // the code after the block turns it into the error message.
    int id;
    missingId: {
      // Lookups run in field order, so with several views missing the error names the earliest in
      // this sequence.
      id = R.id.flBubbleLayout;
      FrameLayout flBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleLayout == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalCenter;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.ivAoiApose;
      ImageView ivAoiApose = ViewBindings.findChildViewById(rootView, id);
      if (ivAoiApose == null) {
        break missingId;
      }

      id = R.id.ivContainerImage;
      ImageView ivContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContainerImage == null) {
        break missingId;
      }

      // Both animation views are required; a layout lacking either one fails here rather than at
      // first use.
      id = R.id.lottieAnimBg;
      LottieAnimationView lottieAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimBg == null) {
        break missingId;
      }

      id = R.id.lottieAnimFg;
      LottieAnimationView lottieAnimFg = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimFg == null) {
        break missingId;
      }

      // mShadowLayout is a required child view of type ObtetoBubbleLayout, and a missing one is
      // reported under its own ID.
      id = R.id.mShadowLayout;
      ObtetoBubbleLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.tvMarkerTitle;
      TextView tvMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTitle == null) {
        break missingId;
      }

      id = R.id.tvShowoff;
      TextView tvShowoff = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoff == null) {
        break missingId;
      }

      id = R.id.tvShowoffName;
      TextView tvShowoffName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffName == null) {
        break missingId;
      }

      id = R.id.tvShowoffPoint;
      TextView tvShowoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffPoint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a FrameLayout, and it
      // runs only after every lookup has succeeded.
      return new LayoutMap2dMarkerBinding((FrameLayout) rootView, flBubbleLayout,
          guidelineHorizontalCenter, ivAoiApose, ivContainerImage, lottieAnimBg, lottieAnimFg,
          mShadowLayout, tvMarkerTitle, tvShowoff, tvShowoffName, tvShowoffPoint);
    }
    // Example: if every view through tvMarkerTitle is found but tvShowoff is not, id equals
    // R.id.tvShowoff when the block is left, and getResourceName expands it to the full
    // package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
