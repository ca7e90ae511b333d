/*
 * Holds direct references to the four required views of the fragment_profile_task_review_list
 * layout, whose root is a ConstraintLayout. Inflation goes through inflate into bind, and bind is
 * the only caller of the private constructor, after every child has been found non-null. A missing
 * child stops the lookup chain at once and surfaces as a NullPointerException carrying that view's
 * resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProfileTaskReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRewardList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final AppCompatTextView tvMyReward;

  @NonNull
  public final AppCompatTextView tvRewardProgressSubTitle;

  private FragmentProfileTaskReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRewardList, @NonNull SmartRefreshLayout srlLayout,
      @NonNull AppCompatTextView tvMyReward, @NonNull AppCompatTextView tvRewardProgressSubTitle) {
    this.rootView = rootView;
    this.rvRewardList = rvRewardList;
    this.srlLayout = srlLayout;
    this.tvMyReward = tvMyReward;
    this.tvRewardProgressSubTitle = tvRewardProgressSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTaskReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTaskReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. The root is added to it below only
    // on request, so a null parent is accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_profile_task_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTaskReviewListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before looking it up, so whichever check breaks out leaves the
    // matching id for the error message. With rvRewardList and srlLayout present but tvMyReward
    // absent, the message names tvMyReward.
    missingId: {
      id = R.id.rvRewardList;
      // The cast relies on the layout declaring this id on a RecyclerView; a mismatched type
      // throws ClassCastException instead of taking the missing-view path.
      RecyclerView rvRewardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRewardList == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SmartRefreshLayout srlLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvMyReward;
      AppCompatTextView tvMyReward = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyReward == null) {
        break missingId;
      }

      id = R.id.tvRewardProgressSubTitle;
      AppCompatTextView tvRewardProgressSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardProgressSubTitle == null) {
        break missingId;
      }

      return new FragmentProfileTaskReviewListBinding((ConstraintLayout) rootView, rvRewardList,
          srlLayout, tvMyReward, tvRewardProgressSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
