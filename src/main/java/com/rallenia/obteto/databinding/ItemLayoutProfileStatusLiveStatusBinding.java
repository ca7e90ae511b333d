/*
 * Binds the views of the item_layout_profile_status_live_status layout to final typed fields. It
 * repeats the empty-status binding's flow from inflate into bind into the constructor, and adds
 * the iv_status_live and iv_status_photo image views to the lookups and fields. bind checks each
 * required child in a fixed order and builds the binding only once all are found; the first
 * missing one ends the search and is reported by resource name. The root must be a
 * ConstraintLayout, because it is cast and stored both as rootView and as rootLayout.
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

import com.ralvifen.local.view.DividerView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutProfileStatusLiveStatusBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotArea;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final AppCompatImageView ivCircleAnchor;

  @NonNull
  public final AppCompatImageView ivStatusComment;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final AppCompatImageView ivStatusLike;

  /**
   * This view is required like every other child: a layout without iv_status_live makes bind throw
   * rather than leave this field null.
   */
  @NonNull
  public final AppCompatImageView ivStatusLive;

  @NonNull
  public final AppCompatImageView ivStatusPhoto;

  @NonNull
  public final AppCompatTextView ivStatusTime;

  @NonNull
  public final AppCompatTextView tvStatusCommentNum;

  @NonNull
  public final AppCompatTextView tvStatusLikeNum;

  @NonNull
  public final AppCompatTextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvStatusPoint;

  @NonNull
  public final DividerView viewDottedLineDown;

  @NonNull
  public final DividerView viewDottedLineUp;

  /**
   * bind calls this with arguments in exactly this order. ivStatusLive and ivStatusPhoto sit
   * between ivStatusLike and ivStatusTime, and a swap among these same-typed image views would
   * compile yet bind the wrong widgets.
   */
  public ItemLayoutProfileStatusLiveStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotArea, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivCircleAnchor,
      @NonNull AppCompatImageView ivStatusComment, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull AppCompatImageView ivStatusLike, @NonNull AppCompatImageView ivStatusLive,
      @NonNull AppCompatImageView ivStatusPhoto, @NonNull AppCompatTextView ivStatusTime,
      @NonNull LayoutProfileStatusDateBinding llStatusDate,
      @NonNull AppCompatTextView tvStatusCommentNum, @NonNull AppCompatTextView tvStatusLikeNum,
      @NonNull AppCompatTextView tvStatusName, @NonNull AppCompatTextView tvStatusPoint,
      @NonNull DividerView viewDottedLineDown, @NonNull DividerView viewDottedLineUp) {
    this.rootView = rootView;
    this.clHotArea = clHotArea;
    this.rootLayout = rootLayout;
    this.clStatusContent = clStatusContent;
    this.ivCircleAnchor = ivCircleAnchor;
    this.ivStatusComment = ivStatusComment;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusLike = ivStatusLike;
    this.ivStatusLive = ivStatusLive;
    this.ivStatusPhoto = ivStatusPhoto;
    this.ivStatusTime = ivStatusTime;
    this.tvStatusCommentNum = tvStatusCommentNum;
    this.tvStatusLikeNum = tvStatusLikeNum;
    this.tvStatusName = tvStatusName;
    this.tvStatusPoint = tvStatusPoint;
    this.viewDottedLineDown = viewDottedLineDown;
    this.viewDottedLineUp = viewDottedLineUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusLiveStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent shape the layout params, while the only
    // attach step is the addView below. That step runs only when attachToParent is true, and that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_profile_status_live_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusLiveStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in source order and the first null breaks here, so later ids are never tried; if
    // both iv_status_live and iv_status_photo are absent, only iv_status_live appears in the
    // error.
    missingId: {
      id = R.id.cl_hot_area;
      // findViewById searches the root and all its descendants, so these ids may sit at any depth;
      // with a repeated id, the first match in traversal is bound.
      ConstraintLayout clHotArea = rootView.findViewById(id);
      if (clHotArea == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so no id is set for it; a root of another type
      // throws ClassCastException here rather than the missing-view NullPointerException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_status_content;
      ConstraintLayout clStatusContent = rootView.findViewById(id);
      if (clStatusContent == null) {
        break missingId;
      }

      id = R.id.iv_circle_anchor;
      AppCompatImageView ivCircleAnchor = rootView.findViewById(id);
      if (ivCircleAnchor == null) {
        break missingId;
      }

      id = R.id.iv_status_comment;
      AppCompatImageView ivStatusComment = rootView.findViewById(id);
      if (ivStatusComment == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_like;
      AppCompatImageView ivStatusLike = rootView.findViewById(id);
      if (ivStatusLike == null) {
        break missingId;
      }

      id = R.id.iv_status_live;
      AppCompatImageView ivStatusLive = rootView.findViewById(id);
      if (ivStatusLive == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      AppCompatImageView ivStatusPhoto = rootView.findViewById(id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.iv_status_time;
      AppCompatTextView ivStatusTime = rootView.findViewById(id);
      if (ivStatusTime == null) {
        break missingId;
      }

      id = R.id.ll_status_date;
      View llStatusDate = rootView.findViewById(id);
      if (llStatusDate == null) {
        break missingId;
      }
      // The ll_status_date child only needs to exist for this block; its own contents are checked
      // by LayoutProfileStatusDateBinding.bind.
      LayoutProfileStatusDateBinding binding_llStatusDate = LayoutProfileStatusDateBinding.bind(llStatusDate);

      id = R.id.tv_status_comment_num;
      AppCompatTextView tvStatusCommentNum = rootView.findViewById(id);
      if (tvStatusCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_status_like_num;
      AppCompatTextView tvStatusLikeNum = rootView.findViewById(id);
      if (tvStatusLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      AppCompatTextView tvStatusName = rootView.findViewById(id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_status_point;
      AppCompatTextView tvStatusPoint = rootView.findViewById(id);
      if (tvStatusPoint == null) {
        break missingId;
      }

      id = R.id.view_dotted_line_down;
      DividerView viewDottedLineDown = rootView.findViewById(id);
      if (viewDottedLineDown == null) {
        break missingId;
      }

      id = R.id.view_dotted_line_up;
      DividerView viewDottedLineUp = rootView.findViewById(id);
      if (viewDottedLineUp == null) {
        break missingId;
      }

      // This runs only when every lookup above found its view; the root is passed through the same
      // cast used for rootLayout.
      return new ItemLayoutProfileStatusLiveStatusBinding((ConstraintLayout) rootView, clHotArea,
          rootLayout, clStatusContent, ivCircleAnchor, ivStatusComment, ivStatusIcon, ivStatusLike,
          ivStatusLive, ivStatusPhoto, ivStatusTime, binding_llStatusDate, tvStatusCommentNum,
          tvStatusLikeNum, tvStatusName, tvStatusPoint, viewDottedLineDown, viewDottedLineUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This throws a NullPointerException with the resource name of the last id tried, which is the
    // first view found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
