/*
 * Holds direct references to the views of the layout_map_poi_marker layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind checks thirteen children
 * by id, in declaration order, and creates the object only when every one is present, so each
 * public field of an instance is non-null. Unlike the two place marker bindings, it keeps no
 * public reference to the root; callers reach the root through getRoot. A missing child makes bind
 * throw a NullPointerException whose message names the first id not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;
import com.xujiaji.happybubble.BubbleLayout;

public final class LayoutMapPoiMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivPoiType;

  /**
   * The four ivPoiUserGroup fields are separate required views. A layout without any one of them
   * fails in bind, however many of the others it has.
   */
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
   * Typed as the bubble library's BubbleLayout, so the view with this id must be of that class.
   */
  @NonNull
  public final BubbleLayout mShadowLayout;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvPoiReviewCount;

  /**
   * Reached only from bind, after all thirteen lookups have returned views; it stores them without
   * checking again.
   */
  private LayoutMapPoiMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMarkerIcon, @NonNull RoundImageView ivPoiPushImage,
      @NonNull TextView ivPoiTitle, @NonNull ImageView ivPoiType,
      @NonNull RoundImageView ivPoiUserGroup0, @NonNull RoundImageView ivPoiUserGroup1,
      @NonNull RoundImageView ivPoiUserGroup2, @NonNull RoundImageView ivPoiUserGroup3,
      @NonNull RoundImageView ivPoiUserProfile, @NonNull FrameLayout layoutUserProfileGroup,
      @NonNull BubbleLayout mShadowLayout, @NonNull TextView tvPoiName,
      @NonNull TextView tvPoiReviewCount) {
    this.rootView = rootView;
    this.ivMarkerIcon = ivMarkerIcon;
    this.ivPoiPushImage = ivPoiPushImage;
    this.ivPoiTitle = ivPoiTitle;
    this.ivPoiType = ivPoiType;
    this.ivPoiUserGroup0 = ivPoiUserGroup0;
    this.ivPoiUserGroup1 = ivPoiUserGroup1;
    this.ivPoiUserGroup2 = ivPoiUserGroup2;
    this.ivPoiUserGroup3 = ivPoiUserGroup3;
    this.ivPoiUserProfile = ivPoiUserProfile;
    this.layoutUserProfileGroup = layoutUserProfileGroup;
    this.mShadowLayout = mShadowLayout;
    this.tvPoiName = tvPoiName;
    this.tvPoiReviewCount = tvPoiReviewCount;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, and the return type matches
   * that cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapPoiMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPoiMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root itself. The parent
    // only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_map_poi_marker, parent, false);
    if (attachToParent) {
      // Manual attachment needs a non-null parent whenever attachToParent is true, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapPoiMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the step that failed.
    // For example, if ivPoiType and tvPoiName are both missing, id ends as R.id.ivPoiType.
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

      id = R.id.ivPoiType;
      ImageView ivPoiType = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiType == null) {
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

      id = R.id.mShadowLayout;
      BubbleLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.tvPoiName;
      TextView tvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }

      id = R.id.tvPoiReviewCount;
      TextView tvPoiReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiReviewCount == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. So a wrong root type
      // surfaces as ClassCastException only when all thirteen children exist, and a missing child
      // is reported first.
      return new LayoutMapPoiMarkerBinding((LinearLayout) rootView, ivMarkerIcon, ivPoiPushImage,
          ivPoiTitle, ivPoiType, ivPoiUserGroup0, ivPoiUserGroup1, ivPoiUserGroup2, ivPoiUserGroup3,
          ivPoiUserProfile, layoutUserProfileGroup, mShadowLayout, tvPoiName, tvPoiReviewCount);
    }
    // Converts the failing numeric id to its resource name so that the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
