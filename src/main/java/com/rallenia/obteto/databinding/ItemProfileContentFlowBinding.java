/*
 * Wraps one inflated item_profile_content_flow layout as a LinearLayout root plus thirteen typed
 * child views, so callers reach each child through a final field instead of repeated lookups. Both
 * inflate overloads end in bind. bind resolves every child by ID once, in a fixed order, and only
 * then calls the private constructor. A layout lacking any of the IDs fails with an exception
 * rather than yielding a binding with gaps. The object holds no state beyond these references, so
 * one instance belongs to exactly one inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.BetterExpandableTextView;
import com.rallenia.obteto.local.widget.NineGridImageView;
import com.rallenia.obteto.local.widget.StreamVideoView;

public final class ItemProfileContentFlowBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommentIcon;

  @NonNull
  public final AppCompatImageView ivLocationMarker;

  @NonNull
  public final FrameLayout layoutLike;

  @NonNull
  public final StreamVideoView layoutVideo;

  @NonNull
  public final LottieAnimationView lottieLikeAnim;

  @NonNull
  public final LottieAnimationView lottieUnlikeAnim;

  @NonNull
  public final NineGridImageView nineGridImageView;

  @NonNull
  public final BetterExpandableTextView tvActiveContent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStreamLocation;

  @NonNull
  public final TextView tvStreamSplit;

  @NonNull
  public final TextView tvStreamTime;

  /**
   * Private, so bind is the only way to build an instance, which means every field was checked
   * non-null before it is stored here.
   */
  private ItemProfileContentFlowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCommentIcon, @NonNull AppCompatImageView ivLocationMarker,
      @NonNull FrameLayout layoutLike, @NonNull StreamVideoView layoutVideo,
      @NonNull LottieAnimationView lottieLikeAnim, @NonNull LottieAnimationView lottieUnlikeAnim,
      @NonNull NineGridImageView nineGridImageView,
      @NonNull BetterExpandableTextView tvActiveContent, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvStreamLocation,
      @NonNull TextView tvStreamSplit, @NonNull TextView tvStreamTime) {
    this.rootView = rootView;
    this.ivCommentIcon = ivCommentIcon;
    this.ivLocationMarker = ivLocationMarker;
    this.layoutLike = layoutLike;
    this.layoutVideo = layoutVideo;
    this.lottieLikeAnim = lottieLikeAnim;
    this.lottieUnlikeAnim = lottieUnlikeAnim;
    this.nineGridImageView = nineGridImageView;
    this.tvActiveContent = tvActiveContent;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvStreamLocation = tvStreamLocation;
    this.tvStreamSplit = tvStreamSplit;
    this.tvStreamTime = tvStreamTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root from its layout_
   * attributes, and the view is returned unattached.
   */
  @NonNull
  public static ItemProfileContentFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileContentFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams suited to parent's
    // type while leaving attachment to the explicit addView below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_content_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so both paths produce an
    // identical binding.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and a LinearLayout; otherwise the cast
   * in the return statement throws ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  public static ItemProfileContentFlowBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.ivCommentIcon;
      // Lookups stop at the first miss, so when several views are absent only the earliest in this
      // order is reported: with both ivCommentIcon and tvStreamTime missing, the message names
      // ivCommentIcon alone.
      AppCompatImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.ivLocationMarker;
      AppCompatImageView ivLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMarker == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      FrameLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      StreamVideoView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.lottieLikeAnim;
      LottieAnimationView lottieLikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeAnim == null) {
        break missingId;
      }

      id = R.id.lottieUnlikeAnim;
      LottieAnimationView lottieUnlikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlikeAnim == null) {
        break missingId;
      }

      id = R.id.nineGridImageView;
      NineGridImageView nineGridImageView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridImageView == null) {
        break missingId;
      }

      id = R.id.tvActiveContent;
      BetterExpandableTextView tvActiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveContent == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvStreamLocation;
      TextView tvStreamLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamLocation == null) {
        break missingId;
      }

      id = R.id.tvStreamSplit;
      TextView tvStreamSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamSplit == null) {
        break missingId;
      }

      id = R.id.tvStreamTime;
      TextView tvStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every @NonNull field ends up
      // holding a real view.
      return new ItemProfileContentFlowBinding((LinearLayout) rootView, ivCommentIcon,
          ivLocationMarker, layoutLike, layoutVideo, lottieLikeAnim, lottieUnlikeAnim,
          nineGridImageView, tvActiveContent, tvCommentCount, tvLikeCount, tvStreamLocation,
          tvStreamSplit, tvStreamTime);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvStreamTime yields a
    // name ending in id/tvStreamTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
