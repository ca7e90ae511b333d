/*
 * Gives typed access to the layout_offline_feedback_stroy_pose_create layout: a RelativeLayout
 * root with two AppCompatImageViews, ivBg and ivFrame. Both inflate overloads pass the inflated
 * root to bind. bind finds ivBg and then ivFrame and passes them to the private constructor. If
 * either is absent, the call throws a NullPointerException naming the first id not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutOfflineFeedbackStroyPoseCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public static LayoutOfflineFeedbackStroyPoseCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineFeedbackStroyPoseCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses the parent only for layout params. A true
    // attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_offline_feedback_stroy_pose_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutOfflineFeedbackStroyPoseCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivFrame) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFrame = ivFrame;
  }

  @NonNull
  public static LayoutOfflineFeedbackStroyPoseCreateBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup; if ivBg is
    // found but ivFrame is not, the message names ivFrame.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      // Both image views were found; the root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new LayoutOfflineFeedbackStroyPoseCreateBinding((RelativeLayout) rootView, ivBg,
          ivFrame);
    }
    // Lookups stop at the first null, so only one missing id is ever reported, even when both
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
