/*
 * Binds the item_layout_content_detail_like_comment layout, a LinearLayout that carries a
 * CustomCommentsView and a PraiseListView. bind casts the root first, then resolves the comment
 * view and the like view by id in that order. It throws a NullPointerException naming the first
 * one that is absent. inflate always ends in bind, optionally adding the root to a parent first.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.post.view.CustomCommentsView;
import com.rallenia.obteto.local.post.view.PraiseListView;
import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailLikeCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as root, taken from the root view rather than looked up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomCommentsView rvComment;

  @NonNull
  public final PraiseListView rvLike;

  public ItemLayoutContentDetailLikeCommentBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull CustomCommentsView rvComment,
      @NonNull PraiseListView rvLike) {
    this.root = root;
    this.container = container;
    this.rvComment = rvComment;
    this.rvLike = rvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutContentDetailLikeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailLikeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_layout_content_detail_like_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailLikeCommentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children exist.
    LinearLayout container = (LinearLayout) rootView;

    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_comment;
      CustomCommentsView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_like;
      PraiseListView rvLike = rootView.findViewById(id);
      if (rvLike == null) {
        break missingId;
      }

      return new ItemLayoutContentDetailLikeCommentBinding((LinearLayout) rootView, container,
          rvComment, rvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
