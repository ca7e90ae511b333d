/*
 * Binds the views of the item_layout_profile_status_empty_status layout to final typed fields so
 * callers reach them without their own lookups. Either inflate method inflates that layout and
 * hands the result to bind, and a caller holding an already inflated root can call bind directly.
 * bind looks up each required child under the root in a fixed order and wraps the ll_status_date
 * child in a LayoutProfileStatusDateBinding. It calls the constructor only after every lookup has
 * succeeded, so bind never builds a half-filled binding. The fields are set once, and getRoot
 * returns the same root view that bind received.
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

public final class ItemLayoutProfileStatusEmptyStatusBinding implements ViewBinding {

  /**
   * This is the value getRoot returns; bind passes in the root it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotArea;

  /**
   * This is not a separate child: bind fills it with the root cast to ConstraintLayout, so it and
   * rootView are one view.
   */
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
   * This field is typed AppCompatTextView; if the layout makes iv_status_time some other widget,
   * the assignment in bind throws ClassCastException instead of breaking to the missing-view
   * error.
   */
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
   * Arguments are positional and several share a type, so their order must match the call at the
   * end of bind; swapping two ConstraintLayout or AppCompatTextView arguments still compiles but
   * wires the wrong views.
   */
  public ItemLayoutProfileStatusEmptyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotArea, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivCircleAnchor,
      @NonNull AppCompatImageView ivStatusComment, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull AppCompatImageView ivStatusLike, @NonNull AppCompatTextView ivStatusTime,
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
  public static ItemLayoutProfileStatusEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; the false flag
    // keeps the inflater from attaching, and the addView below attaches instead. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_profile_status_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusEmptyStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skipping the return, and falls to the throw with id still set
    // to the failed lookup; with cl_hot_area present and cl_status_content absent, the message
    // names cl_status_content.
    missingId: {
      id = R.id.cl_hot_area;
      ConstraintLayout clHotArea = rootView.findViewById(id);
      if (clHotArea == null) {
        break missingId;
      }

      // This reuses the root rather than a child; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, though a missing cl_hot_area has already broken out before this
      // runs.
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
      // What the ll_status_date subtree must contain is checked by
      // LayoutProfileStatusDateBinding.bind, not by this block.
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

      return new ItemLayoutProfileStatusEmptyStatusBinding((ConstraintLayout) rootView, clHotArea,
          rootLayout, clStatusContent, ivCircleAnchor, ivStatusComment, ivStatusIcon, ivStatusLike,
          ivStatusTime, binding_llStatusDate, tvStatusCommentNum, tvStatusLikeNum, tvStatusName,
          tvStatusPoint, viewDottedLineDown, viewDottedLineUp);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
