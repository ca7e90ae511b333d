/*
 * Holds typed references to six views found under one root, and creates them only through bind.
 * inflate adds R.layout.profile_task_review_view to the given parent and then binds that parent,
 * so the parent itself becomes the root that getRoot returns. bind looks up each view by id in a
 * fixed order and throws when the first one is missing, so no binding exists with a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ProfileTaskReviewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llRewardProgress;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final AppCompatTextView tvFeatureCase;

  @NonNull
  public final AppCompatTextView tvRewardProgress;

  @NonNull
  public final AppCompatTextView tvTitleReward;

  /**
   * Private, so bind is the only way to create a binding, and every argument comes from a lookup
   * that has already passed its null check.
   */
  private ProfileTaskReviewViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRewardIcon, @NonNull LinearLayout llRewardProgress,
      @NonNull RecyclerView rvTaskList, @NonNull AppCompatTextView tvFeatureCase,
      @NonNull AppCompatTextView tvRewardProgress, @NonNull AppCompatTextView tvTitleReward) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.llRewardProgress = llRewardProgress;
    this.rvTaskList = rvTaskList;
    this.tvFeatureCase = tvFeatureCase;
    this.tvRewardProgress = tvRewardProgress;
    this.tvTitleReward = tvTitleReward;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; after inflate this is the caller's parent, not a view
    // created here.
    return rootView;
  }

  @NonNull
  public static ProfileTaskReviewViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id of
    // the first view not found. For example, if ivRewardIcon is found but llRewardProgress is not,
    // the error names R.id.llRewardProgress and the later ids are never searched.
    missingId: {
      id = R.id.ivRewardIcon;
      AppCompatImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.llRewardProgress;
      LinearLayout llRewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRewardProgress == null) {
        break missingId;
      }

      id = R.id.rvTaskList;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tvFeatureCase;
      AppCompatTextView tvFeatureCase = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureCase == null) {
        break missingId;
      }

      id = R.id.tvRewardProgress;
      AppCompatTextView tvRewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardProgress == null) {
        break missingId;
      }

      id = R.id.tvTitleReward;
      AppCompatTextView tvTitleReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReward == null) {
        break missingId;
      }

      return new ProfileTaskReviewViewBinding(rootView, ivRewardIcon, llRewardProgress, rvTaskList,
          tvFeatureCase, tvRewardProgress, tvTitleReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileTaskReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check fails fast with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this call attaches the inflated views to parent, and there is no
    // overload without a parent; calling it twice on one parent adds the views a second time.
    inflater.inflate(R.layout.profile_task_review_view, parent);
    // bind searches parent's children, so a view already in parent that shares one of these ids
    // may be found in place of the newly inflated one.
    return bind(parent);
  }
}
