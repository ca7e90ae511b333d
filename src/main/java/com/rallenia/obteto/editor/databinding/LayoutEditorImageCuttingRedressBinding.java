/*
 * Keeps typed references to two TextViews and two NumberSeekBars, one of each for horizontal and
 * one for vertical, inside a layout with a ConstraintLayout root. Both inflate overloads funnel
 * into bind. bind looks up the four children in a fixed order and throws at the first one that is
 * missing, so it never returns a partly filled binding. Callers reach the views through the public
 * final fields, which never change after construction.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.NumberSeekBar;
import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageCuttingRedressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEditorCuttingRedressHorizontal;

  @NonNull
  public final TextView tvEditorCuttingRedressVertical;

  @NonNull
  public final NumberSeekBar viewEditorHorizontalScrollWheel;

  @NonNull
  public final NumberSeekBar viewEditorVerticalScrollWheel;

  @NonNull
  public static LayoutEditorImageCuttingRedressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageCuttingRedressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout parameters during inflation; attaching happens
    // afterwards through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_image_cutting_redress, parent, false);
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

  private LayoutEditorImageCuttingRedressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEditorCuttingRedressHorizontal,
      @NonNull TextView tvEditorCuttingRedressVertical,
      @NonNull NumberSeekBar viewEditorHorizontalScrollWheel,
      @NonNull NumberSeekBar viewEditorVerticalScrollWheel) {
    this.rootView = rootView;
    this.tvEditorCuttingRedressHorizontal = tvEditorCuttingRedressHorizontal;
    this.tvEditorCuttingRedressVertical = tvEditorCuttingRedressVertical;
    this.viewEditorHorizontalScrollWheel = viewEditorHorizontalScrollWheel;
    this.viewEditorVerticalScrollWheel = viewEditorVerticalScrollWheel;
  }

  @NonNull
  public static LayoutEditorImageCuttingRedressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_editor_cutting_redress_horizontal;
      // Returns null when no descendant of rootView carries this ID, and the break then skips the
      // three remaining lookups.
      TextView tvEditorCuttingRedressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorCuttingRedressHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_editor_cutting_redress_vertical;
      TextView tvEditorCuttingRedressVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorCuttingRedressVertical == null) {
        break missingId;
      }

      id = R.id.view_editor_horizontal_scroll_wheel;
      // The generic lookup is assigned straight to a NumberSeekBar, so a view with this ID of some
      // other type fails with a ClassCastException instead of a null result.
      NumberSeekBar viewEditorHorizontalScrollWheel = ViewBindings.findChildViewById(rootView, id);
      if (viewEditorHorizontalScrollWheel == null) {
        break missingId;
      }

      id = R.id.view_editor_vertical_scroll_wheel;
      NumberSeekBar viewEditorVerticalScrollWheel = ViewBindings.findChildViewById(rootView, id);
      if (viewEditorVerticalScrollWheel == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutEditorImageCuttingRedressBinding((ConstraintLayout) rootView,
          tvEditorCuttingRedressHorizontal, tvEditorCuttingRedressVertical,
          viewEditorHorizontalScrollWheel, viewEditorVerticalScrollWheel);
    }
    // Suppose both text views exist but the horizontal wheel does not: id then holds
    // R.id.view_editor_horizontal_scroll_wheel, so the message names that view, and the vertical
    // wheel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
