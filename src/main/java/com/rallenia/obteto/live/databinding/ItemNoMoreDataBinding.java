/*
 * Wraps the item_no_more_data layout, whose ConstraintLayout root is the only view exposed;
 * inflate loads it and bind wraps the root without looking up any children.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.live.R;

public final class ItemNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNoMoreDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreDataBinding bind(@NonNull View rootView) {
    // The only check is for a null root; a non-null view that is not a ConstraintLayout fails
    // instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoMoreDataBinding((ConstraintLayout) rootView);
  }
}
