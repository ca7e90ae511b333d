/*
 * Binds the rc_item_message_active_action layout, whose only bound view is its LinearLayout root.
 * inflate builds the view tree and hands it to bind. Both getRoot and llActiveAction return that
 * same root object.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

public final class RcItemMessageActiveActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActiveAction;

  private RcItemMessageActiveActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActiveAction) {
    this.rootView = rootView;
    this.llActiveAction = llActiveAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageActiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageActiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_message_active_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMessageActiveActionBinding bind(@NonNull View rootView) {
    // A null root fails at once with a short message, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself becomes llActiveAction. A root that is not a
    // LinearLayout therefore throws ClassCastException here, and there is no missing-view path.
    LinearLayout llActiveAction = (LinearLayout) rootView;

    return new RcItemMessageActiveActionBinding((LinearLayout) rootView, llActiveAction);
  }
}
