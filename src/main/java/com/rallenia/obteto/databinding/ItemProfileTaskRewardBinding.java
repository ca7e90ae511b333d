/*
 * Binds the item_profile_task_reward layout: a ConstraintLayout root with a Material
 * ShapeableImageView, an AppCompatImageView and three AppCompatTextViews, all required. After
 * either inflate overload or bind, callers get views through the public final fields. bind is
 * where each ID is resolved, and it throws on the first absent one instead of returning a partial
 * binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemProfileTaskRewardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivRewardIcon;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final AppCompatTextView tvRewardSubTitle;

  @NonNull
  public final AppCompatTextView tvRewardTitle;

  /**
   * R.id.tvTaskAction is also looked up by ItemProfileTask1LabelsBinding; each binding searches
   * only under its own root, so the shared ID does not mix the two layouts.
   */
  @NonNull
  public final AppCompatTextView tvTaskAction;

  /**
   * Private; only bind calls it, after confirming all five children exist.
   */
  private ItemProfileTaskRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivRewardIcon, @NonNull AppCompatImageView ivShadow,
      @NonNull AppCompatTextView tvRewardSubTitle, @NonNull AppCompatTextView tvRewardTitle,
      @NonNull AppCompatTextView tvTaskAction) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.ivShadow = ivShadow;
    this.tvRewardSubTitle = tvRewardSubTitle;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTaskAction = tvTaskAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for parent's type;
    // the explicit addView then attaches it. That step requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTaskRewardBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.ivRewardIcon;
      // Lookups run in declaration order: if ivRewardIcon and ivShadow are both missing, only
      // ivRewardIcon is named.
      ShapeableImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.tvRewardSubTitle;
      AppCompatTextView tvRewardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      AppCompatTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskAction;
      AppCompatTextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      // Reached only with every child found; the ConstraintLayout cast of the root is the last
      // check that can fail.
      return new ItemProfileTaskRewardBinding((ConstraintLayout) rootView, ivRewardIcon, ivShadow,
          tvRewardSubTitle, tvRewardTitle, tvTaskAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a binding that exists always has
    // every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
