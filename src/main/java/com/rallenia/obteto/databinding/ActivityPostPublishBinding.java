/*
 * Binds the activity_post_publish layout, a ConstraintLayout root with seven required children: a
 * back MaterialButton, the btn_send2 text view, a top-bar ConstraintLayout, a fragment frame, the
 * length and maxLength text views, and a title row. inflate produces the tree, and bind looks up
 * each child by id in field order, failing fast on the first one absent. The holder exposes the
 * children as public final fields, while getRoot returns the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class ActivityPostPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Typed as AppCompatTextView. If the layout's btn_send2 view were of another class, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnSend2;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView length;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView maxLength;

  private ActivityPostPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull AppCompatTextView btnSend2,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatTextView length, @NonNull LinearLayout llTitle,
      @NonNull AppCompatTextView maxLength) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend2 = btnSend2;
    this.clTopBar = clTopBar;
    this.fragmentContainer = fragmentContainer;
    this.length = length;
    this.llTitle = llTitle;
    this.maxLength = maxLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind needs for its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_post_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostPublishBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so whichever of the seven checks breaks out leaves that
    // failing view's id behind. For example, a missing ll_title after five successful lookups
    // reports ll_title.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send2;
      AppCompatTextView btnSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      // clTopBar has the same type as the root, but it is found by id as a child, apart from the
      // root cast at construction.
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.length;
      AppCompatTextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.maxLength;
      AppCompatTextView maxLength = ViewBindings.findChildViewById(rootView, id);
      if (maxLength == null) {
        break missingId;
      }

      return new ActivityPostPublishBinding((ConstraintLayout) rootView, btnBack, btnSend2,
          clTopBar, fragmentContainer, length, llTitle, maxLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
