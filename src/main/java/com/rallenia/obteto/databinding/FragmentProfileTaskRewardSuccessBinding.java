/*
 * Gives typed access to the six required views of the fragment_profile_task_reward_success layout,
 * rooted in a ConstraintLayout. inflate builds the view tree and delegates to bind, which checks
 * each child in turn and constructs the binding only when all are present. bind can also wrap a
 * tree inflated by other code. The binding keeps no state beyond the references passed to its
 * private constructor.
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

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentProfileTaskRewardSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRewardRes;

  @NonNull
  public final RecycleLottieAnimatorView rlavRewardBg;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvRewardSubTitle;

  @NonNull
  public final AppCompatTextView tvRewardTitle;

  /**
   * Private so that only bind can create instances, after it has checked that every argument is
   * non-null.
   */
  private FragmentProfileTaskRewardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRewardRes,
      @NonNull RecycleLottieAnimatorView rlavRewardBg, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvRewardSubTitle, @NonNull AppCompatTextView tvRewardTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRewardRes = ivRewardRes;
    this.rlavRewardBg = rlavRewardBg;
    this.tvConfirm = tvConfirm;
    this.tvRewardSubTitle = tvRewardSubTitle;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTaskRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTaskRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent. The manual addView below gives the same attached result when it is requested.
    View root = inflater.inflate(R.layout.fragment_profile_task_reward_success, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTaskRewardSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor and jumps to the exception below. Because
    // id is set before each lookup, a failure at rlavRewardBg, for example, reports
    // R.id.rlavRewardBg even though ivClose and ivRewardRes were already found.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRewardRes;
      AppCompatImageView ivRewardRes = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRewardRes == null) {
        break missingId;
      }

      id = R.id.rlavRewardBg;
      RecycleLottieAnimatorView rlavRewardBg = (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (rlavRewardBg == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRewardSubTitle;
      AppCompatTextView tvRewardSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      AppCompatTextView tvRewardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // All six views were found, but the cast to ConstraintLayout still fails if the given root
      // is some other view type.
      return new FragmentProfileTaskRewardSuccessBinding((ConstraintLayout) rootView, ivClose,
          ivRewardRes, rlavRewardBg, tvConfirm, tvRewardSubTitle, tvRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
