/*
 * Binds layout_delete_comment_pop, a ConstraintLayout root holding a single text view. inflate
 * inflates the layout and passes the root to bind, which looks up that one view and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class LayoutDeleteCommentPopBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteComment;

  public LayoutDeleteCommentPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteComment) {
    this.rootView = rootView;
    this.deleteComment = deleteComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteCommentPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteCommentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_delete_comment_pop, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteCommentPopBinding bind(@NonNull View rootView) {
    int id;
    // The field deleteComment is read from the id tv_delete_comment; the names differ, so renaming
    // one does not track the other.
    missingId: {
      id = R.id.tv_delete_comment;
      AppCompatTextView deleteComment = rootView.findViewById(id);
      if (deleteComment == null) {
        break missingId;
      }

      // The single view was found, so the binding is complete.
      return new LayoutDeleteCommentPopBinding((ConstraintLayout) rootView, deleteComment);
    }
    // Reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
