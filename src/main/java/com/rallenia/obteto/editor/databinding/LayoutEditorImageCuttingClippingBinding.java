/*
 * Keeps typed references to the four child views of a layout whose root is a ConstraintLayout: two
 * image views, a RecyclerView and a NumberSeekBar. Callers either inflate the layout through an
 * inflate overload or pass an already inflated root to bind. Both paths end in bind, which finds
 * each child by ID and throws if any is absent. A returned binding therefore has every field set,
 * and the one-argument inflate simply delegates with no parent and no attaching.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.NumberSeekBar;
import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageCuttingClippingBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout, and is what getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditorCuttingReverse;

  @NonNull
  public final ImageView ivEditorCuttingRotate;

  @NonNull
  public final RecyclerView rcvEditorCuttingAspectRatio;

  @NonNull
  public final NumberSeekBar viewEditorRotateScrollWheel;

  @NonNull
  public static LayoutEditorImageCuttingClippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageCuttingClippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, then adds it by hand; parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_editor_image_cutting_clipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutEditorImageCuttingClippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditorCuttingReverse, @NonNull ImageView ivEditorCuttingRotate,
      @NonNull RecyclerView rcvEditorCuttingAspectRatio,
      @NonNull NumberSeekBar viewEditorRotateScrollWheel) {
    this.rootView = rootView;
    this.ivEditorCuttingReverse = ivEditorCuttingReverse;
    this.ivEditorCuttingRotate = ivEditorCuttingRotate;
    this.rcvEditorCuttingAspectRatio = rcvEditorCuttingAspectRatio;
    this.viewEditorRotateScrollWheel = viewEditorRotateScrollWheel;
  }

  @NonNull
  public static LayoutEditorImageCuttingClippingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_editor_cutting_reverse;
      // findChildViewById searches below rootView for the ID and yields null when the layout has
      // no such view, which routes control to the error path.
      ImageView ivEditorCuttingReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorCuttingReverse == null) {
        break missingId;
      }

      id = R.id.iv_editor_cutting_rotate;
      ImageView ivEditorCuttingRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorCuttingRotate == null) {
        break missingId;
      }

      id = R.id.rcv_editor_cutting_aspect_ratio;
      RecyclerView rcvEditorCuttingAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (rcvEditorCuttingAspectRatio == null) {
        break missingId;
      }

      id = R.id.view_editor_rotate_scroll_wheel;
      NumberSeekBar viewEditorRotateScrollWheel = ViewBindings.findChildViewById(rootView, id);
      if (viewEditorRotateScrollWheel == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view message.
      return new LayoutEditorImageCuttingClippingBinding((ConstraintLayout) rootView,
          ivEditorCuttingReverse, ivEditorCuttingRotate, rcvEditorCuttingAspectRatio,
          viewEditorRotateScrollWheel);
    }
    // Each step assigns id before its lookup, so id still names the view that failed; for example,
    // if only the RecyclerView is absent, id equals R.id.rcv_editor_cutting_aspect_ratio and the
    // seek bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
