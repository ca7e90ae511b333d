/*
 * Holds typed references to the views of the item_layout_profile_status_unknown layout. Its set
 * resembles the photo variant, but here iv_status_photo is a FrameLayout and a tv_unknown_upgrade
 * TextView is added. inflate builds the tree and passes its root to bind. bind looks up every
 * required ID in order, casts each view to its declared type, and creates the instance only when
 * all lookups succeed; the root is reused as clRoot. A missing ID makes bind throw with that ID's
 * resource name, so a binding returned from bind never holds a null view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.view.DividerView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutProfileStatusUnknownBinding implements ViewBinding {
  /**
   * The root handed out by getRoot; bind stores the same object in clRoot too.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotArea;

  /**
   * Set from the cast root in bind, never from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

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
   * Despite the iv prefix, the view with this ID in this layout is a FrameLayout, and bind casts
   * it as one; a layout with an image view under this ID would fail that cast.
   */
  @NonNull
  public final FrameLayout ivStatusPhoto;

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

  /**
   * Typed as a plain TextView, not AppCompatTextView as the other text views are, so bind's cast
   * accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView tvUnknownUpgrade;

  @NonNull
  public final DividerView viewDottedLineDown;

  @NonNull
  public final DividerView viewDottedLineUp;

  /**
   * Stores the given references without checks; bind is the method that guarantees each one was
   * found and cast before calling this.
   */
  public ItemLayoutProfileStatusUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotArea, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivCircleAnchor,
      @NonNull AppCompatImageView ivStatusComment, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull AppCompatImageView ivStatusLike, @NonNull FrameLayout ivStatusPhoto,
      @NonNull AppCompatTextView ivStatusTime,
      @NonNull LayoutProfileStatusDateBinding llStatusDate,
      @NonNull AppCompatTextView tvStatusCommentNum, @NonNull AppCompatTextView tvStatusLikeNum,
      @NonNull AppCompatTextView tvStatusName, @NonNull AppCompatTextView tvStatusPoint,
      @NonNull TextView tvUnknownUpgrade, @NonNull DividerView viewDottedLineDown,
      @NonNull DividerView viewDottedLineUp) {
    this.rootView = rootView;
    this.clHotArea = clHotArea;
    this.clRoot = clRoot;
    this.clStatusContent = clStatusContent;
    this.ivCircleAnchor = ivCircleAnchor;
    this.ivStatusComment = ivStatusComment;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusLike = ivStatusLike;
    this.ivStatusPhoto = ivStatusPhoto;
    this.ivStatusTime = ivStatusTime;
    this.tvStatusCommentNum = tvStatusCommentNum;
    this.tvStatusLikeNum = tvStatusLikeNum;
    this.tvStatusName = tvStatusName;
    this.tvStatusPoint = tvStatusPoint;
    this.tvUnknownUpgrade = tvUnknownUpgrade;
    this.viewDottedLineDown = viewDottedLineDown;
    this.viewDottedLineUp = viewDottedLineUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusUnknownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusUnknownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_layout_profile_status_unknown, parent, false);
    // Calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusUnknownBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block with id left at the failed ID. Lookups are
    // ordered, so when several views are missing, the one checked first is the one reported.
    missingId: {
      id = R.id.cl_hot_area;
      ConstraintLayout clHotArea = (ConstraintLayout) rootView.findViewById(id);
      if (clHotArea == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root; another root type throws ClassCastException here,
      // not the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.iv_status_photo;
      // The cast is to FrameLayout, so the type of iv_status_photo in this layout has to stay a
      // FrameLayout or a subclass.
      FrameLayout ivStatusPhoto = (FrameLayout) rootView.findViewById(id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.iv_status_time;
      AppCompatTextView ivStatusTime = (AppCompatTextView) rootView.findViewById(id);
      if (ivStatusTime == null) {
        break missingId;
      }

      id = R.id.ll_status_date;
      // Kept as View since it goes straight to LayoutProfileStatusDateBinding.bind, which returns
      // the nested binding for that included section.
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

      id = R.id.tv_unknown_upgrade;
      // Required like the others: a layout with no tv_unknown_upgrade makes bind throw here.
      TextView tvUnknownUpgrade = (TextView) rootView.findViewById(id);
      if (tvUnknownUpgrade == null) {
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

      // Reached only after every lookup passed. The order must mirror the constructor's
      // parameters, because swapping two same-typed views would compile and bind the wrong
      // widgets.
      return new ItemLayoutProfileStatusUnknownBinding((ConstraintLayout) rootView, clHotArea,
          clRoot, clStatusContent, ivCircleAnchor, ivStatusComment, ivStatusIcon, ivStatusLike,
          ivStatusPhoto, ivStatusTime, binding_llStatusDate, tvStatusCommentNum, tvStatusLikeNum,
          tvStatusName, tvStatusPoint, tvUnknownUpgrade, viewDottedLineDown, viewDottedLineUp);
    }
    // getResourceName maps the failed ID to a readable name, for example
    // com.rallenia.obteto:id/tv_unknown_upgrade, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
