/*
 * Holds typed references to the views of the item_layout_profile_status_photo_status layout, so
 * callers can reach them without repeated lookups. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind finds each required child by ID under the root,
 * casts it to the expected widget type, and hands them all to the constructor in one call. The
 * root must itself be a ConstraintLayout and is kept twice, as rootView and clRoot. If any
 * required ID is absent, bind throws instead of returning a partial binding, so an instance from
 * bind has every field set.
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

public final class ItemLayoutProfileStatusPhotoStatusBinding implements ViewBinding {
  /**
   * The bound root view; getRoot returns it, and it is the same object as clRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotArea;

  /**
   * Not found by ID: bind casts the root view itself to fill this, so it always equals rootView.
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
   * Only stores the references it is given, with no lookup or null check; bind is the path that
   * checks each view exists before calling this.
   */
  public ItemLayoutProfileStatusPhotoStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotArea, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivCircleAnchor,
      @NonNull AppCompatImageView ivStatusComment, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull AppCompatImageView ivStatusLike, @NonNull AppCompatImageView ivStatusPhoto,
      @NonNull AppCompatTextView ivStatusTime,
      @NonNull LayoutProfileStatusDateBinding llStatusDate,
      @NonNull AppCompatTextView tvStatusCommentNum, @NonNull AppCompatTextView tvStatusLikeNum,
      @NonNull AppCompatTextView tvStatusName, @NonNull AppCompatTextView tvStatusPoint,
      @NonNull DividerView viewDottedLineDown, @NonNull DividerView viewDottedLineUp) {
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
    this.viewDottedLineDown = viewDottedLineDown;
    this.viewDottedLineUp = viewDottedLineUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusPhotoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // stays false and attaching is done below, so the returned root is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_profile_status_photo_status, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusPhotoStatusBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a failed lookup it still holds that ID, which
    // the code after the block turns into a name for the error.
    int id;
    // Each failed lookup breaks out of this labeled block. Checks therefore stop at the first
    // missing view in the order written here, and only that one is reported.
    missingId: {
      id = R.id.cl_hot_area;
      // findViewById searches rootView and its descendants; if the view with this ID has another
      // type, the cast throws ClassCastException, which is a separate failure from the null case.
      ConstraintLayout clHotArea = (ConstraintLayout) rootView.findViewById(id);
      if (clHotArea == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView has to be a ConstraintLayout; any
      // other root fails here with ClassCastException.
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
      AppCompatImageView ivStatusPhoto = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.iv_status_time;
      AppCompatTextView ivStatusTime = (AppCompatTextView) rootView.findViewById(id);
      if (ivStatusTime == null) {
        break missingId;
      }

      id = R.id.ll_status_date;
      // Kept as a plain View because it is handed to LayoutProfileStatusDateBinding.bind to get
      // the nested binding for that subtree.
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

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new ItemLayoutProfileStatusPhotoStatusBinding((ConstraintLayout) rootView, clHotArea,
          clRoot, clStatusContent, ivCircleAnchor, ivStatusComment, ivStatusIcon, ivStatusLike,
          ivStatusPhoto, ivStatusTime, binding_llStatusDate, tvStatusCommentNum, tvStatusLikeNum,
          tvStatusName, tvStatusPoint, viewDottedLineDown, viewDottedLineUp);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example
    // com.rallenia.obteto:id/iv_status_photo, so the error names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
