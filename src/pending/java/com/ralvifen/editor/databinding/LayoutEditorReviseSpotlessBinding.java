/*
 * Holds typed references to the views of the layout_editor_revise_spotless layout, so callers skip
 * repeated id lookups. Both inflate overloads end in bind. bind searches the root for each
 * required child by id and either returns a filled binding or throws with the name of the first id
 * it could not find. The root view must be a ConstraintLayout, since bind casts it to one.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.editor.R;
import com.ralvifen.editor.view.HorizontalSizeTabView;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorReviseSpotlessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline childReviseBottomGuideline;

  @NonNull
  public final HorizontalSizeTabView horizontalSizeTabView;

  /**
   * Only stores the given views and does no lookups or checks, so a caller other than bind must
   * pass the matching children itself.
   */
  public LayoutEditorReviseSpotlessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline childReviseBottomGuideline,
      @NonNull HorizontalSizeTabView horizontalSizeTabView) {
    this.rootView = rootView;
    this.childReviseBottomGuideline = childReviseBottomGuideline;
    this.horizontalSizeTabView = horizontalSizeTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseSpotlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseSpotlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout rather than the parent, while a non-null
    // parent still supplies fitting layout params. The view is attached just below, and only if
    // asked, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_revise_spotless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseSpotlessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.child_revise_bottom_guideline;
      Guideline childReviseBottomGuideline = rootView.findViewById(id);
      if (childReviseBottomGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_size_tabView;
      HorizontalSizeTabView horizontalSizeTabView = rootView.findViewById(id);
      if (horizontalSizeTabView == null) {
        break missingId;
      }

      return new LayoutEditorReviseSpotlessBinding((ConstraintLayout) rootView,
          childReviseBottomGuideline, horizontalSizeTabView);
    }
    // id holds the last id assigned before the break: if the guideline exists but the tab view
    // does not, the message names horizontal_size_tabView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
