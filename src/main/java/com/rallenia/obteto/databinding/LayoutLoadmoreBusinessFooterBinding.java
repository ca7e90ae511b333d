/*
 * Gives typed access to the layout_loadmore_business_footer layout, whose LinearLayout root has no
 * bound children, so the binding exposes only that root.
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

public final class LayoutLoadmoreBusinessFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoadmoreBusinessFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadmoreBusinessFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadmoreBusinessFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.layout_loadmore_business_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadmoreBusinessFooterBinding bind(@NonNull View rootView) {
    // With no child IDs to verify, the checks are this null test and the LinearLayout cast, which
    // throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadmoreBusinessFooterBinding((LinearLayout) rootView);
  }
}
