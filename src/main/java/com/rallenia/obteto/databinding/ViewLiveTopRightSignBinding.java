/*
 * Wraps the view_live_top_right_sign layout, which exposes only its LinearLayout root, so bind
 * does no child lookups and can fail only on a null or wrongly typed root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewLiveTopRightSignBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ViewLiveTopRightSignBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewLiveTopRightSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLiveTopRightSignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_top_right_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLiveTopRightSignBinding bind(View rootView) {
    // With no child id to report, a null root is rejected up front, using the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewLiveTopRightSignBinding((LinearLayout) rootView);
  }
}
