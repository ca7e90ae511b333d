/*
 * Binds the eleven required children of the fragment_profile_detail layout, whose root is a
 * FrameLayout, into public final fields. inflate produces the tree and defers to bind. bind checks
 * the children in a fixed order and builds the instance through the private constructor only when
 * all of them are found, so a caller never receives a half-filled binding. The fields keep the
 * view objects from that single lookup.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.view.ProfileDetailToolbar;
import com.rallenia.obteto.local.profile.view.ProfileRelationView;
import com.rallenia.obteto.local.profile.view.ProfileScrollView;

public final class FragmentProfileDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileUnityHoldLayer;

  @NonNull
  public final ConstraintLayout flAssetsEntrance;

  @NonNull
  public final FrameLayout flProfileError;

  @NonNull
  public final ShapeableImageView ivAssets;

  @NonNull
  public final LinearLayout llProfileContent;

  @NonNull
  public final LottieAnimationView lottieProfileHoldLayer;

  @NonNull
  public final ProfileScrollView profileGestureView;

  @NonNull
  public final ProfileRelationView relationshipView;

  @NonNull
  public final ProfileDetailToolbar tbToolbar;

  @NonNull
  public final View vAssetsRedbadge;

  @NonNull
  public final View vUnityMask;

  /**
   * Only bind calls this constructor. Argument order must match what bind passes: two
   * ConstraintLayout parameters and two View parameters sit side by side, so a swap would still
   * compile but would point fields at the wrong views.
   */
  private FragmentProfileDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProfileUnityHoldLayer,
      @NonNull ConstraintLayout flAssetsEntrance, @NonNull FrameLayout flProfileError,
      @NonNull ShapeableImageView ivAssets, @NonNull LinearLayout llProfileContent,
      @NonNull LottieAnimationView lottieProfileHoldLayer,
      @NonNull ProfileScrollView profileGestureView, @NonNull ProfileRelationView relationshipView,
      @NonNull ProfileDetailToolbar tbToolbar, @NonNull View vAssetsRedbadge,
      @NonNull View vUnityMask) {
    this.rootView = rootView;
    this.clProfileUnityHoldLayer = clProfileUnityHoldLayer;
    this.flAssetsEntrance = flAssetsEntrance;
    this.flProfileError = flProfileError;
    this.ivAssets = ivAssets;
    this.llProfileContent = llProfileContent;
    this.lottieProfileHoldLayer = lottieProfileHoldLayer;
    this.profileGestureView = profileGestureView;
    this.relationshipView = relationshipView;
    this.tbToolbar = tbToolbar;
    this.vAssetsRedbadge = vAssetsRedbadge;
    this.vUnityMask = vUnityMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent, while
    // still using the parent for layout parameters. The optional attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile_detail, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // The labeled block lets each failed lookup break straight to the error path below, with id
    // still holding the id that was being searched. The return inside is reached only after all
    // eleven lookups succeed.
    missingId: {
      id = R.id.clProfileUnityHoldLayer;
      // findChildViewById searches the descendants of rootView. Its generic result is assigned to
      // the declared type, so an id that sits on a view of another class throws ClassCastException
      // instead of yielding null.
      ConstraintLayout clProfileUnityHoldLayer = ViewBindings.findChildViewById(rootView, id);
      if (clProfileUnityHoldLayer == null) {
        break missingId;
      }

      id = R.id.flAssetsEntrance;
      ConstraintLayout flAssetsEntrance = ViewBindings.findChildViewById(rootView, id);
      if (flAssetsEntrance == null) {
        break missingId;
      }

      id = R.id.fl_profile_error;
      FrameLayout flProfileError = ViewBindings.findChildViewById(rootView, id);
      if (flProfileError == null) {
        break missingId;
      }

      id = R.id.ivAssets;
      ShapeableImageView ivAssets = ViewBindings.findChildViewById(rootView, id);
      if (ivAssets == null) {
        break missingId;
      }

      id = R.id.ll_profile_content;
      LinearLayout llProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (llProfileContent == null) {
        break missingId;
      }

      id = R.id.lottieProfileHoldLayer;
      LottieAnimationView lottieProfileHoldLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieProfileHoldLayer == null) {
        break missingId;
      }

      id = R.id.profile_gesture_view;
      ProfileScrollView profileGestureView = ViewBindings.findChildViewById(rootView, id);
      if (profileGestureView == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      ProfileRelationView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      ProfileDetailToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // vAssetsRedbadge and vUnityMask are held as plain View, so a view of any class carrying
      // these ids passes the lookup.
      id = R.id.vAssetsRedbadge;
      View vAssetsRedbadge = ViewBindings.findChildViewById(rootView, id);
      if (vAssetsRedbadge == null) {
        break missingId;
      }

      id = R.id.v_unity_mask;
      View vUnityMask = ViewBindings.findChildViewById(rootView, id);
      if (vUnityMask == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, which matches the return type of
      // getRoot.
      return new FragmentProfileDetailBinding((FrameLayout) rootView, clProfileUnityHoldLayer,
          flAssetsEntrance, flProfileError, ivAssets, llProfileContent, lottieProfileHoldLayer,
          profileGestureView, relationshipView, tbToolbar, vAssetsRedbadge, vUnityMask);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // tbToolbar gives a message ending in id/tbToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException at bind time rather than being left as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
