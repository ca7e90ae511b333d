/*
 * Wraps a layout made of a single View, which serves as both rootView and divideLine because bind
 * passes the same root for both. The inflate overloads build that view and hand it to bind, which
 * does no child lookups.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class LayoutDivideLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divideLine;

  private LayoutDivideLineBinding(@NonNull View rootView, @NonNull View divideLine) {
    this.rootView = rootView;
    this.divideLine = divideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDivideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_divide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDivideLineBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of producing a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDivideLineBinding(rootView, rootView);
  }
}
