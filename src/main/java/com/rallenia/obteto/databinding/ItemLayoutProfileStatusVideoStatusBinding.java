/*
 * Wraps the view tree of the layout R.layout.item_layout_profile_status_video_status in one object
 * whose final fields give typed access to its child views. Both inflate overloads build the tree
 * and pass it to bind. bind looks up each required child by ID in a fixed order and creates the
 * holder only when every lookup succeeds. The first absent ID stops the search and becomes a
 * NullPointerException that names it. The nested date area is bound through
 * LayoutProfileStatusDateBinding.bind before the holder is built.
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
 * Instances do not change after construction: every field is final and set once by the
 * constructor, which bind calls.
 */
public final class ItemLayoutProfileStatusVideoStatusBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts the passed root to ConstraintLayout, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotArea;

  /**
   * Refers to the same object as rootView, because bind assigns the one cast root to both.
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

  @NonNull
  public final AppCompatImageView ivStatusLive;

  @NonNull
  public final AppCompatImageView ivStatusPhoto;

  /**
   * Holds an AppCompatTextView. bind casts the view under R.id.iv_status_time to that type, so a
   * view of another class there throws ClassCastException.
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

  public ItemLayoutProfileStatusVideoStatusBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLayoutProfileStatusVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params built from parent.
   * When attachToParent is true the root is added afterwards, which needs a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemLayoutProfileStatusVideoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_profile_status_video_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the layout's root ConstraintLayout. The local id is updated before each
   * search so that, after a break, it still holds the ID that failed.
   */
  @NonNull
  public static ItemLayoutProfileStatusVideoStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the
    // exception below. A normal finish returns from inside the block.
    missingId: {
      id = R.id.cl_hot_area;
      ConstraintLayout clHotArea = (ConstraintLayout) rootView.findViewById(id);
      if (clHotArea == null) {
        break missingId;
      }

      // The root itself fills the rootLayout slot, so it needs no lookup or null check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_status_content;
      ConstraintLayout clStatusContent = (ConstraintLayout) rootView.findViewById(id);
      if (clStatusContent == null) {
        break missingId;
      }

      id = R.id.iv_circle_anchor;
      AppCompatImageView ivCircleAnchor = (AppCompatImageView) rootView.findViewById(id);
      if (ivCircleAnchor == null) {
        break missingId;
      }

      id = R.id.iv_status_comment;
      AppCompatImageView ivStatusComment = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusComment == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_like;
      AppCompatImageView ivStatusLike = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusLike == null) {
        break missingId;
      }

      id = R.id.iv_status_live;
      AppCompatImageView ivStatusLive = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusLive == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      AppCompatImageView ivStatusPhoto = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.iv_status_time;
      AppCompatTextView ivStatusTime = (AppCompatTextView) rootView.findViewById(id);
      if (ivStatusTime == null) {
        break missingId;
      }

      // Found as a plain View because it is handed to LayoutProfileStatusDateBinding.bind, which
      // resolves the views inside it.
      id = R.id.ll_status_date;
      View llStatusDate = rootView.findViewById(id);
      if (llStatusDate == null) {
        break missingId;
      }
      LayoutProfileStatusDateBinding binding_llStatusDate = LayoutProfileStatusDateBinding.bind(llStatusDate);

      id = R.id.tv_status_comment_num;
      AppCompatTextView tvStatusCommentNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatusCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_status_like_num;
      AppCompatTextView tvStatusLikeNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatusLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      AppCompatTextView tvStatusName = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_status_point;
      AppCompatTextView tvStatusPoint = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatusPoint == null) {
        break missingId;
      }

      id = R.id.view_dotted_line_down;
      DividerView viewDottedLineDown = (DividerView) rootView.findViewById(id);
      if (viewDottedLineDown == null) {
        break missingId;
      }

      id = R.id.view_dotted_line_up;
      DividerView viewDottedLineUp = (DividerView) rootView.findViewById(id);
      if (viewDottedLineUp == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast again here and is the
      // same object as rootLayout.
      return new ItemLayoutProfileStatusVideoStatusBinding((ConstraintLayout) rootView, clHotArea,
          rootLayout, clStatusContent, ivCircleAnchor, ivStatusComment, ivStatusIcon, ivStatusLike,
          ivStatusLive, ivStatusPhoto, ivStatusTime, binding_llStatusDate, tvStatusCommentNum,
          tvStatusLikeNum, tvStatusName, tvStatusPoint, viewDottedLineDown, viewDottedLineUp);
    }
    // Turns the failing integer ID into its resource name for the message. For example, if
    // view_dotted_line_up is absent, id still holds R.id.view_dotted_line_up and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
