/*
 * Holds direct references to the views of the layout_map_poi_marker_focus layout, whose root is a
 * FrameLayout. It shares most of its children with the POI marker binding, but has no ivPoiType,
 * tvPoiName or tvPoiReviewCount, and adds two Lottie-related views. inflate produces the tree and
 * hands the root to bind, which looks up twelve children by id and builds the object only when all
 * are present, so every public field is non-null. The root has no public field and is reached
 * through getRoot. The first missing id, in lookup order, is named in the NullPointerException
 * thrown by bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;
import com.xujiaji.happybubble.BubbleLayout;

public final class LayoutMapPoiMarkerFocusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMarkerIcon;

  @NonNull
  public final RoundImageView ivPoiPushImage;

  /**
   * Bound as a TextView despite its prefix, so the view with this id must be a TextView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivPoiTitle;

  @NonNull
  public final RoundImageView ivPoiUserGroup0;

  @NonNull
  public final RoundImageView ivPoiUserGroup1;

  @NonNull
  public final RoundImageView ivPoiUserGroup2;

  @NonNull
  public final RoundImageView ivPoiUserGroup3;

  @NonNull
  public final RoundImageView ivPoiUserProfile;

  @NonNull
  public final FrameLayout layoutUserProfileGroup;

  /**
   * Must be a FrameLayout in the inflated layout, and it is looked up separately from
   * lottieMarkerSuccess.
   */
  @NonNull
  public final FrameLayout lottieMarkerLayout;

  /**
   * Typed as Lottie's LottieAnimationView, so the view with this id must be that class or the
   * typed assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView lottieMarkerSuccess;

  @NonNull
  public final BubbleLayout mShadowLayout;

  /**
   * Called only by bind once all twelve children are found; it stores the references as they are.
   */
  private LayoutMapPoiMarkerFocusBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMarkerIcon, @NonNull RoundImageView ivPoiPushImage,
      @NonNull TextView ivPoiTitle, @NonNull RoundImageView ivPoiUserGroup0,
      @NonNull RoundImageView ivPoiUserGroup1, @NonNull RoundImageView ivPoiUserGroup2,
      @NonNull RoundImageView ivPoiUserGroup3, @NonNull RoundImageView ivPoiUserProfile,
      @NonNull FrameLayout layoutUserProfileGroup, @NonNull FrameLayout lottieMarkerLayout,
      @NonNull LottieAnimationView lottieMarkerSuccess, @NonNull BubbleLayout mShadowLayout) {
    this.rootView = rootView;
    this.ivMarkerIcon = ivMarkerIcon;
    this.ivPoiPushImage = ivPoiPushImage;
    this.ivPoiTitle = ivPoiTitle;
    this.ivPoiUserGroup0 = ivPoiUserGroup0;
    this.ivPoiUserGroup1 = ivPoiUserGroup1;
    this.ivPoiUserGroup2 = ivPoiUserGroup2;
    this.ivPoiUserGroup3 = ivPoiUserGroup3;
    this.ivPoiUserProfile = ivPoiUserProfile;
    this.layoutUserProfileGroup = layoutUserProfileGroup;
    this.lottieMarkerLayout = lottieMarkerLayout;
    this.lottieMarkerSuccess = lottieMarkerSuccess;
    this.mShadowLayout = mShadowLayout;
  }

  /**
   * Returns the FrameLayout that bind cast from its argument, matching the return type declared
   * here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapPoiMarkerFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root has no parent to take layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPoiMarkerFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which bind needs.
    // The parent only provides layout parameters.
    View root = inflater.inflate(R.layout.layout_map_poi_marker_focus, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws. The view is
      // added before bind runs, so it stays attached even if bind later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapPoiMarkerFocusBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so a break leaves id on the failing lookup. For
    // example, if lottieMarkerSuccess is missing, the message names it and mShadowLayout is never
    // checked.
    missingId: {
      id = R.id.ivMarkerIcon;
      ImageView ivMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerIcon == null) {
        break missingId;
      }

      id = R.id.ivPoiPushImage;
      RoundImageView ivPoiPushImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiPushImage == null) {
        break missingId;
      }

      id = R.id.ivPoiTitle;
      TextView ivPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiTitle == null) {
        break missingId;
      }

      id = R.id.ivPoiUserGroup0;
      RoundImageView ivPoiUserGroup0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiUserGroup0 == null) {
        break missingId;
      }

      id = R.id.ivPoiUserGroup1;
      RoundImageView ivPoiUserGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiUserGroup1 == null) {
        break missingId;
      }

      id = R.id.ivPoiUserGroup2;
      RoundImageView ivPoiUserGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiUserGroup2 == null) {
        break missingId;
      }

      id = R.id.ivPoiUserGroup3;
      RoundImageView ivPoiUserGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiUserGroup3 == null) {
        break missingId;
      }

      id = R.id.ivPoiUserProfile;
      RoundImageView ivPoiUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiUserProfile == null) {
        break missingId;
      }

      id = R.id.layoutUserProfileGroup;
      FrameLayout layoutUserProfileGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfileGroup == null) {
        break missingId;
      }

      id = R.id.lottieMarkerLayout;
      FrameLayout lottieMarkerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottieMarkerLayout == null) {
        break missingId;
      }

      id = R.id.lottieMarkerSuccess;
      LottieAnimationView lottieMarkerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieMarkerSuccess == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      BubbleLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twelve lookups pass, so a missing child is
      // reported before a wrong root type. A wrong root type then throws ClassCastException here.
      return new LayoutMapPoiMarkerFocusBinding((FrameLayout) rootView, ivMarkerIcon,
          ivPoiPushImage, ivPoiTitle, ivPoiUserGroup0, ivPoiUserGroup1, ivPoiUserGroup2,
          ivPoiUserGroup3, ivPoiUserProfile, layoutUserProfileGroup, lottieMarkerLayout,
          lottieMarkerSuccess, mShadowLayout);
    }
    // Resolves the failing id to its resource name, and that name becomes part of the exception
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
