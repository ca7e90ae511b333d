/*
 * Binds item_clean_cache_select, whose LinearLayout root is the only view exposed; with no child
 * lookups, bind just checks for null and casts.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCleanCacheSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCleanCacheSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanCacheSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanCacheSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clean_cache_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanCacheSelectBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked, reported with the parameter name; a root of another
    // type fails at the cast below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCleanCacheSelectBinding((LinearLayout) rootView);
  }
}
