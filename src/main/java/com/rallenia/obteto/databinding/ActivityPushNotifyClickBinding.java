/*
 * Binds the activity_push_notify_click layout, whose root is a LinearLayout and which exposes no
 * child views. inflate builds the tree, and bind only checks the root for null and casts it.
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

public final class ActivityPushNotifyClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ActivityPushNotifyClickBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPushNotifyClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotifyClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below, and that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_notify_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotifyClickBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check; the cast below still throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPushNotifyClickBinding((LinearLayout) rootView);
  }
}
