/*
 * Binds the item_layout_content_detail_time_info layout, a ConstraintLayout root holding delete,
 * comment and like controls, their count texts, a source text, a time text and a like animation
 * view. Either inflate overload produces the tree and passes its root to bind. bind looks up nine
 * required children by id in a fixed order. It builds the binding only if every lookup succeeds,
 * otherwise it throws naming the first missing id. Several fields with an iv prefix are text
 * views; callers should rely on the declared types.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

/**
 * item_layout_content_detail_time_info.xml
 */
public final class ItemLayoutContentDetailTimeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivStatusComment;

  /**
   * A text view despite its iv prefix, looked up with R.id.iv_status_from_space.
   */
  @NonNull
  public final AppCompatTextView ivStatusFromSpace;

  @NonNull
  public final AppCompatImageView ivStatusLike;

  /**
   * Typed as the project's RecycleLottieAnimatorView; the lookup's generic return is assigned to
   * this type without a check beyond the implicit cast.
   */
  @NonNull
  public final RecycleLottieAnimatorView ivStatusLikeLottie;

  @NonNull
  public final AppCompatTextView ivStatusTime;

  /**
   * A LinearLayout found by its own id, separate from the comment icon it is named after; both
   * must exist.
   */
  @NonNull
  public final LinearLayout llIvStatusComment;

  @NonNull
  public final AppCompatTextView tvStatusCommentNum;

  @NonNull
  public final AppCompatTextView tvStatusLikeNum;

  private ItemLayoutContentDetailTimeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivStatusComment,
      @NonNull AppCompatTextView ivStatusFromSpace, @NonNull AppCompatImageView ivStatusLike,
      @NonNull RecycleLottieAnimatorView ivStatusLikeLottie,
      @NonNull AppCompatTextView ivStatusTime, @NonNull LinearLayout llIvStatusComment,
      @NonNull AppCompatTextView tvStatusCommentNum,
      @NonNull AppCompatTextView tvStatusLikeNum) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivStatusComment = ivStatusComment;
    this.ivStatusFromSpace = ivStatusFromSpace;
    this.ivStatusLike = ivStatusLike;
    this.ivStatusLikeLottie = ivStatusLikeLottie;
    this.ivStatusTime = ivStatusTime;
    this.llIvStatusComment = llIvStatusComment;
    this.tvStatusCommentNum = tvStatusCommentNum;
    this.tvStatusLikeNum = tvStatusLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_layout_content_detail_time_info, parent, false);
    // The parent is added to by hand only when asked, after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailTimeInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first missing
    // view.
    int id;
    // Any null lookup leaves this labeled block early, bypassing the constructor and reaching the
    // throw.
    missingId:

    {
      // This layout uses the same iv_delete id name as the time-delete layout. Each bind searches
      // only under its own root, so the lookups stay separate.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) break missingId;

      id = R.id.iv_status_comment;
      AppCompatImageView ivStatusComment = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusComment == null) break missingId;

      id = R.id.iv_status_from_space;
      AppCompatTextView ivStatusFromSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFromSpace == null) break missingId;

      id = R.id.iv_status_like;
      AppCompatImageView ivStatusLike = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLike == null) break missingId;

      id = R.id.iv_status_like_lottie;
      // findChildViewById is generic, so its result is cast to the target type. A view with this
      // id but another class fails with ClassCastException.
      RecycleLottieAnimatorView ivStatusLikeLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLikeLottie == null) break missingId;

      id = R.id.iv_status_time;
      AppCompatTextView ivStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTime == null) break missingId;

      id = R.id.ll_iv_status_comment;
      LinearLayout llIvStatusComment = ViewBindings.findChildViewById(rootView, id);
      if (llIvStatusComment == null) break missingId;

      id = R.id.tv_status_comment_num;
      AppCompatTextView tvStatusCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCommentNum == null) break missingId;

      id = R.id.tv_status_like_num;
      AppCompatTextView tvStatusLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLikeNum == null) break missingId;

      // Runs only when all nine children were found. The root is cast to ConstraintLayout here,
      // after every lookup.
      return new ItemLayoutContentDetailTimeInfoBinding((ConstraintLayout) rootView, ivDelete,
          ivStatusComment, ivStatusFromSpace, ivStatusLike, ivStatusLikeLottie, ivStatusTime,
          llIvStatusComment, tvStatusCommentNum, tvStatusLikeNum);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
