/*
 * Wraps the activity_handle_rong_push layout, whose root is a LinearLayout and which has no child
 * views bound by id. inflate builds the tree and bind only checks and casts the root, so the
 * binding exposes nothing beyond getRoot.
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

public final class ActivityHandleRongPushBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityHandleRongPushBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandleRongPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleRongPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_handle_rong_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandleRongPushBinding bind(@NonNull View rootView) {
    // Needed because bind does no findViewById call that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityHandleRongPushBinding((LinearLayout) rootView);
  }
}
