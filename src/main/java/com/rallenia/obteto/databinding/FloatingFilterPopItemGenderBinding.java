/*
 * Wraps the view tree of the floating_filter_pop_item_gender layout: inflate builds it and hands
 * the root to bind, which casts it to LinearLayout and exposes it both through getRoot() and as
 * llGenderContainer.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class FloatingFilterPopItemGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGenderContainer;

  private FloatingFilterPopItemGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGenderContainer) {
    this.rootView = rootView;
    this.llGenderContainer = llGenderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFilterPopItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingFilterPopItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of the parent. A
    // non-null parent still lends its layout params, and any attaching happens separately below.
    View root = inflater.inflate(R.layout.floating_filter_pop_item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingFilterPopItemGenderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold the same object.
    LinearLayout llGenderContainer = (LinearLayout) rootView;

    return new FloatingFilterPopItemGenderBinding((LinearLayout) rootView, llGenderContainer);
  }
}
