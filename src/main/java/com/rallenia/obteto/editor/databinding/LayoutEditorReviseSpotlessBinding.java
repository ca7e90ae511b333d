/*
 * Holds typed references to the views of the layout_editor_revise_spotless layout, which is a
 * ConstraintLayout root with a Guideline and a HorizontalSizeTabView. Both inflate overloads
 * inflate that layout and pass its root to bind. bind resolves the two children by ID and builds
 * the holder, or throws if either cannot be found.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.view.HorizontalSizeTabView;

public final class LayoutEditorReviseSpotlessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline childReviseBottomGuideline;

  @NonNull
  public final HorizontalSizeTabView horizontalSizeTabView;

  /**
   * Private, so instances come only from bind, and only after every child has been found.
   */
  private LayoutEditorReviseSpotlessBinding(@NonNull ConstraintLayout rootView,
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
    // With a null parent, the inflater has no ViewGroup from which to build layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseSpotlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters. Adding the root
    // happens below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_revise_spotless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseSpotlessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.child_revise_bottom_guideline;
      Guideline childReviseBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (childReviseBottomGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_size_tabView;
      HorizontalSizeTabView horizontalSizeTabView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSizeTabView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root of another type therefore fails with
      // ClassCastException instead of the missing-ID message.
      return new LayoutEditorReviseSpotlessBinding((ConstraintLayout) rootView,
          childReviseBottomGuideline, horizontalSizeTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
