/*
 * Binds the layout_editor_image_cutting_redress layout: two TextViews and two NumberSeekBars under
 * a ConstraintLayout root. LayoutEditorImageCuttingBinding builds one of these from its included
 * panel, and it can also be inflated on its own. bind looks the four views up in order and either
 * returns a fully populated binding or throws a NullPointerException naming the first missing id.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.common.view.NumberSeekBar;
import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorImageCuttingRedressBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEditorCuttingRedressHorizontal;

  @NonNull
  public final TextView tvEditorCuttingRedressVertical;

  @NonNull
  public final NumberSeekBar viewEditorHorizontalScrollWheel;

  @NonNull
  public final NumberSeekBar viewEditorVerticalScrollWheel;

  /**
   * Only assigns; bind is the caller that has already checked every argument for null.
   */
  public LayoutEditorImageCuttingRedressBinding(@NonNull ConstraintLayout rootView,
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
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageCuttingRedressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageCuttingRedressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; the parent, if given, only
    // shapes the root's layout params until addView.
    View root = inflater.inflate(R.layout.layout_editor_image_cutting_redress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageCuttingRedressBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, skipping the return, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.tv_editor_cutting_redress_horizontal;
      TextView tvEditorCuttingRedressHorizontal = rootView.findViewById(id);
      if (tvEditorCuttingRedressHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_editor_cutting_redress_vertical;
      TextView tvEditorCuttingRedressVertical = rootView.findViewById(id);
      if (tvEditorCuttingRedressVertical == null) {
        break missingId;
      }

      // The two NumberSeekBars share a type, so only their ids keep them apart; if the ids were
      // exchanged in the layout, the fields would be exchanged too without any error.
      id = R.id.view_editor_horizontal_scroll_wheel;
      NumberSeekBar viewEditorHorizontalScrollWheel = rootView.findViewById(id);
      if (viewEditorHorizontalScrollWheel == null) {
        break missingId;
      }

      id = R.id.view_editor_vertical_scroll_wheel;
      NumberSeekBar viewEditorVerticalScrollWheel = rootView.findViewById(id);
      if (viewEditorVerticalScrollWheel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is raised
      // here.
      return new LayoutEditorImageCuttingRedressBinding((ConstraintLayout) rootView,
          tvEditorCuttingRedressHorizontal, tvEditorCuttingRedressVertical,
          viewEditorHorizontalScrollWheel, viewEditorVerticalScrollWheel);
    }
    // Builds the message from the failed id's resource name, for example one ending in
    // view_editor_vertical_scroll_wheel when the last seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
