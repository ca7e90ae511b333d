/*
 * Wraps the item_layout_status_detail_empty_status layout, whose root is a RoundRectLayout with no
 * children bound. bind needs no lookups: it checks the root for null and casts it, and both
 * inflate overloads end there.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;

public final class ItemLayoutStatusDetailEmptyStatusBinding implements ViewBinding {
  @NonNull
  private final RoundRectLayout rootView;

  /**
   * The root itself, held twice: here and in rootView, both from the same cast.
   */
  @NonNull
  public final RoundRectLayout clStatusRoot;

  private ItemLayoutStatusDetailEmptyStatusBinding(@NonNull RoundRectLayout rootView,
      @NonNull RoundRectLayout clStatusRoot) {
    this.rootView = rootView;
    this.clStatusRoot = clStatusRoot;
  }

  @Override
  @NonNull
  public RoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatusDetailEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatusDetailEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_status_detail_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatusDetailEmptyStatusBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard, and it turns a null
    // root into a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RoundRectLayout.
    RoundRectLayout clStatusRoot = (RoundRectLayout) rootView;

    return new ItemLayoutStatusDetailEmptyStatusBinding((RoundRectLayout) rootView, clStatusRoot);
  }
}
