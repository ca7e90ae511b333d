/*
 * Wraps a layout with a BlurSeekBar, two guidelines and a CircleProgressView under a
 * ConstraintLayout root. Both inflate overloads inflate the layout resource and pass its root to
 * bind. Bind finds the four children in a fixed order, then calls the private constructor. If any
 * child is absent, bind throws and names the first id missing in that order, so a returned binding
 * always holds four non-null views.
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

import com.rallenia.obteto.common.view.BlurSeekBar;
import com.rallenia.obteto.common.view.CircleProgressView;
import com.rallenia.obteto.editor.R;

public final class LayoutEditorReviseNormalChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurSeekBar blurSeekBar;

  @NonNull
  public final Guideline childReviseBottomGuideline;

  /**
   * The trailing 1 is part of the resource name child_revise_guideline1, which bind looks up
   * exactly.
   */
  @NonNull
  public final Guideline childReviseGuideline1;

  @NonNull
  public final CircleProgressView circleProgress;

  /**
   * Private and called only from bind, which passes views it has already checked for null.
   */
  private LayoutEditorReviseNormalChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurSeekBar blurSeekBar, @NonNull Guideline childReviseBottomGuideline,
      @NonNull Guideline childReviseGuideline1, @NonNull CircleProgressView circleProgress) {
    this.rootView = rootView;
    this.blurSeekBar = blurSeekBar;
    this.childReviseBottomGuideline = childReviseBottomGuideline;
    this.childReviseGuideline1 = childReviseGuideline1;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseNormalChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller adds getRoot to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseNormalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the inflater returns the
    // layout's own root, which is what bind has to receive.
    View root = inflater.inflate(R.layout.layout_editor_revise_normal_child, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check; it runs before bind, so the root stays added even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseNormalChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run blurSeekBar, child_revise_bottom_guideline, child_revise_guideline1, then
    // circle_progress; if only circle_progress is absent, the first three succeed and id equals
    // R.id.circle_progress at the break.
    missingId: {
      id = R.id.blurSeekBar;
      BlurSeekBar blurSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (blurSeekBar == null) {
        break missingId;
      }

      id = R.id.child_revise_bottom_guideline;
      Guideline childReviseBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (childReviseBottomGuideline == null) {
        break missingId;
      }

      id = R.id.child_revise_guideline1;
      Guideline childReviseGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (childReviseGuideline1 == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutEditorReviseNormalChildBinding((ConstraintLayout) rootView, blurSeekBar,
          childReviseBottomGuideline, childReviseGuideline1, circleProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
