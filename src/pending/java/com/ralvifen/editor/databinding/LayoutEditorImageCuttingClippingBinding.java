/*
 * Binds the layout_editor_image_cutting_clipping layout, which holds two ImageViews, a
 * RecyclerView and a NumberSeekBar under a ConstraintLayout root. It can be built on its own
 * through inflate, or from the included view that LayoutEditorImageCuttingBinding hands to bind.
 * bind looks up the four views in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.common.view.NumberSeekBar;
import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorImageCuttingClippingBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditorCuttingReverse;

  @NonNull
  public final ImageView ivEditorCuttingRotate;

  @NonNull
  public final RecyclerView rcvEditorCuttingAspectRatio;

  @NonNull
  public final NumberSeekBar viewEditorRotateScrollWheel;

  /**
   * Only stores references; bind is the path that checks each one is non-null before calling here.
   */
  public LayoutEditorImageCuttingClippingBinding(@NonNull ConstraintLayout rootView,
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
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageCuttingClippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageCuttingClippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_editor_image_cutting_clipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageCuttingClippingBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the last lookup attempted, which is the missing one.
    int id;
    missingId: {
      id = R.id.iv_editor_cutting_reverse;
      ImageView ivEditorCuttingReverse = rootView.findViewById(id);
      if (ivEditorCuttingReverse == null) {
        break missingId;
      }

      // Example: if the rotate image is absent, the first lookup succeeds, this one returns null,
      // and the block is left with id set to R.id.iv_editor_cutting_rotate. The message then names
      // iv_editor_cutting_rotate.
      id = R.id.iv_editor_cutting_rotate;
      ImageView ivEditorCuttingRotate = rootView.findViewById(id);
      if (ivEditorCuttingRotate == null) {
        break missingId;
      }

      id = R.id.rcv_editor_cutting_aspect_ratio;
      RecyclerView rcvEditorCuttingAspectRatio = rootView.findViewById(id);
      if (rcvEditorCuttingAspectRatio == null) {
        break missingId;
      }

      id = R.id.view_editor_rotate_scroll_wheel;
      NumberSeekBar viewEditorRotateScrollWheel = rootView.findViewById(id);
      if (viewEditorRotateScrollWheel == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; passing some other view of the
      // layout instead of its root fails here or in the lookups above.
      return new LayoutEditorImageCuttingClippingBinding((ConstraintLayout) rootView,
          ivEditorCuttingReverse, ivEditorCuttingRotate, rcvEditorCuttingAspectRatio,
          viewEditorRotateScrollWheel);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
