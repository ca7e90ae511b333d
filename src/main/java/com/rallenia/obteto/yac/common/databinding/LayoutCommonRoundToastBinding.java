/*
 * Wraps the layout_common_round_toast layout, whose root is itself a TextView, so the holder has
 * no child fields and getRoot() is the only view it exposes.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonRoundToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCommonRoundToastBinding(@NonNull TextView rootView) {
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
    // parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_common_round_toast, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRoundToastBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new LayoutCommonRoundToastBinding((TextView) rootView);
  }
}
