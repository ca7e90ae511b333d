/*
 * Gives typed access to the activity_live_create layout, whose root must be a ConstraintLayout.
 * Either inflate overload creates the tree and passes it to bind, which checks for null, casts the
 * root and stores it; no child views are looked up.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.live.R;

public final class ActivityLiveCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so a change made through this field also shows through getRoot.
   */
  @NonNull
  public final ConstraintLayout activityLiveCreate;

  private ActivityLiveCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityLiveCreate) {
    this.rootView = rootView;
    this.activityLiveCreate = activityLiveCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCreateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout activityLiveCreate = (ConstraintLayout) rootView;

    return new ActivityLiveCreateBinding((ConstraintLayout) rootView, activityLiveCreate);
  }
}
