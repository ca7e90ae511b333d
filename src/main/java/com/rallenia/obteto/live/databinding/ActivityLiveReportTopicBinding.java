/*
 * Wraps the activity_live_report_topic layout, which exposes only its ConstraintLayout root and no
 * child views. Inflate creates the tree and optionally adds it to the parent before bind checks
 * and casts the root; the binding keeps just that reference.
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

public final class ActivityLiveReportTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLiveReportTopicBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReportTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReportTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_report_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReportTopicBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored, and getRoot would then return
    // null despite its non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLiveReportTopicBinding((ConstraintLayout) rootView);
  }
}
