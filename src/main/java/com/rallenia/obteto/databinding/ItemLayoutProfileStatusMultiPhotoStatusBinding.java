/*
 * Binds the views of the item_layout_profile_status_multi_photo_status layout to final typed
 * fields. It follows the same inflate, bind and construct path as the live-status binding, and
 * adds the cl_multi_photo container, the iv_multi_1 to iv_multi_3 image views and the
 * tv_multi_more text view. inflate produces the root and passes it to bind, which finds every
 * required child under that root in a fixed order and wraps ll_status_date in
 * LayoutProfileStatusDateBinding. The binding is constructed only when nothing is missing, and any
 * missing child ends bind with a NullPointerException naming that child's resource. The fields are
 * set once, and the root doubles as rootLayout.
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

/**
 * The class holds no state beyond the final view references, so one instance stays tied to one
 * inflated tree.
 */
public final class ItemLayoutProfileStatusMultiPhotoStatusBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotArea;

  /**
   * This is filled from the cl_multi_photo lookup, which bind makes second, right after
   * cl_hot_area and before the root cast.
   */
  @NonNull
  public final ConstraintLayout clMultiPhoto;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final AppCompatImageView ivCircleAnchor;

  /**
   * ivMulti1 to ivMulti3 are three fixed fields, each a required lookup, so the layout must
   * declare all three ids.
   */
  @NonNull
  public final AppCompatImageView ivMulti1;

  @NonNull
  public final AppCompatImageView ivMulti2;

  @NonNull
  public final AppCompatImageView ivMulti3;

  @NonNull
  public final AppCompatImageView ivStatusComment;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final AppCompatImageView ivStatusLike;

  @NonNull
  public final AppCompatImageView ivStatusLive;

  @NonNull
  public final AppCompatImageView ivStatusPhoto;

  @NonNull
  public final AppCompatTextView ivStatusTime;

  /**
   * This is a required text view; bind looks it up right after wrapping ll_status_date, so a
   * missing ll_status_date is reported before it.
   */
  @NonNull
  public final AppCompatTextView tvMultiMore;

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
   * Argument order must match the call at the end of bind. The first four are all
   * ConstraintLayout, and ivCircleAnchor through ivStatusPhoto are all AppCompatImageView, so a
   * swap inside either run compiles but binds the wrong view.
   */
  public ItemLayoutProfileStatusMultiPhotoStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotArea, @NonNull ConstraintLayout clMultiPhoto,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clStatusContent,
      @NonNull AppCompatImageView ivCircleAnchor, @NonNull AppCompatImageView ivMulti1,
      @NonNull AppCompatImageView ivMulti2, @NonNull AppCompatImageView ivMulti3,
      @NonNull AppCompatImageView ivStatusComment, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull AppCompatImageView ivStatusLike, @NonNull AppCompatImageView ivStatusLive,
      @NonNull AppCompatImageView ivStatusPhoto, @NonNull AppCompatTextView ivStatusTime,
      @NonNull LayoutProfileStatusDateBinding llStatusDate,
      @NonNull AppCompatTextView tvMultiMore, @NonNull AppCompatTextView tvStatusCommentNum,
      @NonNull AppCompatTextView tvStatusLikeNum, @NonNull AppCompatTextView tvStatusName,
      @NonNull AppCompatTextView tvStatusPoint, @NonNull DividerView viewDottedLineDown,
      @NonNull DividerView viewDottedLineUp) {
    this.rootView = rootView;
    this.clHotArea = clHotArea;
    this.clMultiPhoto = clMultiPhoto;
    this.rootLayout = rootLayout;
    this.clStatusContent = clStatusContent;
    this.ivCircleAnchor = ivCircleAnchor;
    this.ivMulti1 = ivMulti1;
    this.ivMulti2 = ivMulti2;
    this.ivMulti3 = ivMulti3;
    this.ivStatusComment = ivStatusComment;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusLike = ivStatusLike;
    this.ivStatusLive = ivStatusLive;
    this.ivStatusPhoto = ivStatusPhoto;
    this.ivStatusTime = ivStatusTime;
    this.tvMultiMore = tvMultiMore;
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
  public static ItemLayoutProfileStatusMultiPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is a shortcut for callers that attach the view themselves: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusMultiPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with false here, attaching is left to the addView
    // below, so attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_profile_status_multi_photo_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated roots and hand-bound roots go through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusMultiPhotoStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break lands after this block with id naming the failing lookup; with cl_hot_area and
    // cl_multi_photo present but iv_multi_2 absent, the error names iv_multi_2 and the checks
    // after it never run.
    missingId: {
      id = R.id.cl_hot_area;
      ConstraintLayout clHotArea = rootView.findViewById(id);
      if (clHotArea == null) {
        break missingId;
      }

      id = R.id.cl_multi_photo;
      ConstraintLayout clMultiPhoto = rootView.findViewById(id);
      if (clMultiPhoto == null) {
        break missingId;
      }

      // This cast is placed after the cl_multi_photo check, so a root that is not a
      // ConstraintLayout throws ClassCastException only if cl_hot_area and cl_multi_photo were
      // both found.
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

      id = R.id.iv_multi_1;
      // A child of the wrong widget type under this id throws ClassCastException at the assignment
      // rather than breaking out.
      AppCompatImageView ivMulti1 = rootView.findViewById(id);
      if (ivMulti1 == null) {
        break missingId;
      }

      id = R.id.iv_multi_2;
      AppCompatImageView ivMulti2 = rootView.findViewById(id);
      if (ivMulti2 == null) {
        break missingId;
      }

      id = R.id.iv_multi_3;
      AppCompatImageView ivMulti3 = rootView.findViewById(id);
      if (ivMulti3 == null) {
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
      // This block checks only that ll_status_date exists; the nested binding call applies its own
      // checks to that subtree.
      LayoutProfileStatusDateBinding binding_llStatusDate = LayoutProfileStatusDateBinding.bind(llStatusDate);

      id = R.id.tv_multi_more;
      AppCompatTextView tvMultiMore = rootView.findViewById(id);
      if (tvMultiMore == null) {
        break missingId;
      }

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

      // This is reached only when no lookup broke out; rootView and rootLayout receive the same
      // cast root.
      return new ItemLayoutProfileStatusMultiPhotoStatusBinding((ConstraintLayout) rootView,
          clHotArea, clMultiPhoto, rootLayout, clStatusContent, ivCircleAnchor, ivMulti1, ivMulti2,
          ivMulti3, ivStatusComment, ivStatusIcon, ivStatusLike, ivStatusLive, ivStatusPhoto,
          ivStatusTime, binding_llStatusDate, tvMultiMore, tvStatusCommentNum, tvStatusLikeNum,
          tvStatusName, tvStatusPoint, viewDottedLineDown, viewDottedLineUp);
    }
    // This is reached only through a break, so id is always set; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
