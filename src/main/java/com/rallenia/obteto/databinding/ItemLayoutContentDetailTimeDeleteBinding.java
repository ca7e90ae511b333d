/*
 * Binds the item_layout_content_detail_time_delete layout, a ConstraintLayout root holding a
 * delete image and a time text view. bind requires both children by id, in that order, and throws
 * on the first one absent. The other layouts' bindings can also call bind on an included copy of
 * this layout, so its required ids must exist there too.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * item_layout_content_detail_time_delete.xml
 */
public final class ItemLayoutContentDetailTimeDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Despite the iv prefix this is a text view, looked up with R.id.iv_status_time.
   */
  @NonNull
  public final AppCompatTextView ivStatusTime;

  private ItemLayoutContentDetailTimeDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView ivStatusTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivStatusTime = ivStatusTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailTimeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailTimeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root. The parent argument still shapes its
    // layout params when one is given.
    View root = inflater.inflate(R.layout.item_layout_content_detail_time_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailTimeDeleteBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name exactly which view failed.
    int id;
    missingId:

    {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      // A missing view skips the remaining lookup and the constructor, going straight to the throw
      // below.
      if (ivDelete == null) break missingId;

      id = R.id.iv_status_time;
      AppCompatTextView ivStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTime == null) break missingId;

      // The cast needs the root to be a ConstraintLayout; otherwise a ClassCastException is thrown
      // instead of the missing-id error.
      return new ItemLayoutContentDetailTimeDeleteBinding((ConstraintLayout) rootView, ivDelete,
          ivStatusTime);
    }
    // getResourceName maps the numeric id back to its name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
