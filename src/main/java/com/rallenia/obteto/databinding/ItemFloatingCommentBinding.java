/*
 * Binds the item_floating_comment layout, whose root view is itself the RecyclerView. There is no
 * child lookup: bind only checks for null, casts, and stores the same object as both the root and
 * rvComment.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemFloatingCommentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvComment;

  private ItemFloatingCommentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvComment) {
    this.rootView = rootView;
    this.rvComment = rvComment;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the RecyclerView itself, because attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_floating_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingCommentBinding bind(@NonNull View rootView) {
    // Casting null to RecyclerView would succeed without error, so this check is what stops a
    // binding whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvComment and rootView refer to the same instance. A root of another type throws
    // ClassCastException on this cast.
    RecyclerView rvComment = (RecyclerView) rootView;

    return new ItemFloatingCommentBinding((RecyclerView) rootView, rvComment);
  }
}
