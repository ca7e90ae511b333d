/*
 * Binds the eight named views of the fragment_comment_live_page_layout resource, under a
 * ConstraintLayout root, to typed final fields. Instances come only from bind, reached with an
 * inflated root or through either inflate method. bind looks each view up in order and stops at
 * the first one absent. It then throws a NullPointerException carrying that ID's resource name
 * instead of returning a partly bound object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommentLivePageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView ivLikeCount;

  @NonNull
  public final FrameLayout layoutLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LottieAnimationView lottieLikeAnim;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private, so the eight references it stores have all passed bind's null checks.
   */
  private FragmentCommentLivePageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etComment, @NonNull ImageView ivLikeCount, @NonNull FrameLayout layoutLike,
      @NonNull LinearLayout llComment, @NonNull LottieAnimationView lottieLikeAnim,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivLikeCount = ivLikeCount;
    this.layoutLike = layoutLike;
    this.llComment = llComment;
    this.lottieLikeAnim = lottieLikeAnim;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentLivePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentLivePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent. The parent only supplies layout params, and
    // attaching is left to addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_comment_live_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentLivePageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that it still names the missing view after a break. For
    // example, if ll_comment is absent, et_comment, ivLikeCount and layoutLike have been found,
    // the message names ll_comment, and the four later IDs are not checked.
    missingId: {
      id = R.id.et_comment;
      // Typed as TextView, so any TextView subclass at this ID satisfies the cast; another view
      // class throws ClassCastException here.
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivLikeCount;
      ImageView ivLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCount == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      FrameLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.lottieLikeAnim;
      LottieAnimationView lottieLikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeAnim == null) {
        break missingId;
      }

      // Each binding searches only below its own root, so this ID being reused by another layout
      // binding causes no clash.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight lookups have passed.
      return new FragmentCommentLivePageLayoutBinding((ConstraintLayout) rootView, etComment,
          ivLikeCount, layoutLike, llComment, lottieLikeAnim, refreshLayout, rv, tvLikeCount);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // stored ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
