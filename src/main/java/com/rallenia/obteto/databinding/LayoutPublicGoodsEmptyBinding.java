/*
 * Binds the empty-state layout for public goods, whose FrameLayout root is the only bound view.
 * bind does no ID lookup: it checks the root for null and exposes it twice, as the root and as
 * errorLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class LayoutPublicGoodsEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  private LayoutPublicGoodsEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublicGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublicGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_public_goods_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublicGoodsEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and yield
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // errorLayout is the root itself, so it and getRoot() return the same object.
    FrameLayout errorLayout = (FrameLayout) rootView;

    return new LayoutPublicGoodsEmptyBinding((FrameLayout) rootView, errorLayout);
  }
}
