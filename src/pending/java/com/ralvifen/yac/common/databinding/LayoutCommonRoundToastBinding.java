/*
 * Wraps a toast layout whose root is itself a single text view, so there are no child lookups.
 * inflate builds the tree from layout_common_round_toast and passes it to bind, which only checks
 * for null and casts.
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

public final class LayoutCommonRoundToastBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutCommonRoundToastBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRoundToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonRoundToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_round_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRoundToastBinding bind(@NonNull View rootView) {
    // An explicit null check makes a null argument fail with the message "rootView" instead of
    // failing later inside the cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is one view, so the root itself is the text view being bound.
    return new LayoutCommonRoundToastBinding((TextView) rootView);
  }
}
