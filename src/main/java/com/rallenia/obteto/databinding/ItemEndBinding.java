/*
 * Binds the item_end layout, which exposes only its LinearLayout root and no child views, so bind
 * has nothing to look up and only checks and casts the root.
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

public final class ItemEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout parameters here. attachToParent true with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException naming the argument, since there
    // are no child lookups that would fail otherwise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEndBinding((LinearLayout) rootView);
  }
}
