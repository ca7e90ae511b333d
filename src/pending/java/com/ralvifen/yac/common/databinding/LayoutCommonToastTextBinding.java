/*
 * Wraps a toast layout whose root is a lone text view, so binding needs no child lookups. inflate
 * creates the tree from layout_common_toast_text and bind only checks for null and casts it.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.yac.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonToastTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutCommonToastTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToastTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToastTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_toast_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonToastTextBinding bind(@NonNull View rootView) {
    // Rejecting null up front gives the exception the message "rootView" instead of a less
    // specific failure in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root itself is the text view exposed by getRoot.
    return new LayoutCommonToastTextBinding((TextView) rootView);
  }
}
