/*
 * Wraps a layout whose FrameLayout root holds one NumberSeekBar, which inflate creates and bind
 * looks up before building the instance.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.NumberSeekBar;
import com.rallenia.obteto.editor.R;

public final class LayoutEditorReviseSeekbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberSeekBar reviseNumberSeekBar;

  /**
   * Private and reached only through bind, so reviseNumberSeekBar is never null in an instance.
   */
  private LayoutEditorReviseSeekbarBinding(@NonNull FrameLayout rootView,
      @NonNull NumberSeekBar reviseNumberSeekBar) {
    this.rootView = rootView;
    this.reviseNumberSeekBar = reviseNumberSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the FrameLayout goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_editor_revise_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseSeekbarBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported below.
    int id;
    missingId: {
      // With a single lookup, a failure here is the only way to reach the throw after the block.
      id = R.id.revise_number_seekBar;
      NumberSeekBar reviseNumberSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (reviseNumberSeekBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException
      // even though the seek bar was found.
      return new LayoutEditorReviseSeekbarBinding((FrameLayout) rootView, reviseNumberSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
