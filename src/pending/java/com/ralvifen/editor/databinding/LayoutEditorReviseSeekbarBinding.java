/*
 * Wraps the layout_editor_revise_seekbar layout, whose FrameLayout root holds a single
 * NumberSeekBar. inflate builds the tree and calls bind. bind looks up the seek bar by
 * revise_number_seekBar and throws with its resource name if it is absent.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.common.view.NumberSeekBar;
import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorReviseSeekbarBinding implements LayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NumberSeekBar numberSeekBar;

  public LayoutEditorReviseSeekbarBinding(@NonNull FrameLayout rootView,
      @NonNull NumberSeekBar numberSeekBar) {
    this.rootView = rootView;
    this.numberSeekBar = numberSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_revise_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseSeekbarBinding bind(@NonNull View rootView) {
    // id keeps the last attempted lookup so the error below can name it.
    int id;
    missingId: {
      id = R.id.revise_number_seekBar;
      NumberSeekBar numberSeekBar = rootView.findViewById(id);
      if (numberSeekBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutEditorReviseSeekbarBinding((FrameLayout) rootView, numberSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
