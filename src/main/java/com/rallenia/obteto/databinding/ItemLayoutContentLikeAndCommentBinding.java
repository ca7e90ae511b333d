/*
 * Binds the item_layout_content_like_and_comment layout, which pairs a CommentsView with a
 * PraiseListView under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * casts the root, looks up rv_comment and then rv_like, and on the first miss throws a
 * NullPointerException with that resource's name, so no binding is returned with a null child.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.post.view.CommentsView;
import com.rallenia.obteto.local.post.view.PraiseListView;
import com.rallenia.obteto.R;

public final class ItemLayoutContentLikeAndCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the same LinearLayout as root; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CommentsView rvComment;

  @NonNull
  public final PraiseListView rvLike;

  public ItemLayoutContentLikeAndCommentBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull CommentsView rvComment,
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
  public static ItemLayoutContentLikeAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentLikeAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the inflated root as the return value;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_content_like_and_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentLikeAndCommentBinding bind(@NonNull View rootView) {
    // The root cast happens ahead of the id checks, so a wrong root type surfaces as
    // ClassCastException before any missing-view error.
    LinearLayout container = (LinearLayout) rootView;

    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_comment;
      CommentsView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_like;
      PraiseListView rvLike = rootView.findViewById(id);
      if (rvLike == null) {
        break missingId;
      }

      return new ItemLayoutContentLikeAndCommentBinding((LinearLayout) rootView, container,
          rvComment, rvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
