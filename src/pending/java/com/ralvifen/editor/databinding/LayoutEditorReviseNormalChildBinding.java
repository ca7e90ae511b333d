/*
 * Binds the layout_editor_revise_normal_child layout: a blur seek bar, a circle progress view and
 * two guidelines under a ConstraintLayout root. The views come either from inflate, which calls
 * bind, or from bind applied directly to an existing tree. bind finds each id in turn and returns
 * a binding only when all four views exist; otherwise it throws and names the first missing id.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.common.view.BlurSeekBar;
import com.ralvifen.common.view.CircleProgressView;
import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorReviseNormalChildBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurSeekBar blurSeekBar;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Resolved from child_revise_guideline1, which differs from the child_revise_guideline id that
   * the face-lift binding reads.
   */
  @NonNull
  public final Guideline childGuideline;

  @NonNull
  public final CircleProgressView circleProgress;

  public LayoutEditorReviseNormalChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurSeekBar blurSeekBar, @NonNull Guideline bottomGuideline,
      @NonNull Guideline childGuideline, @NonNull CircleProgressView circleProgress) {
    this.rootView = rootView;
    this.blurSeekBar = blurSeekBar;
    this.bottomGuideline = bottomGuideline;
    this.childGuideline = childGuideline;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseNormalChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseNormalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is never added twice; here the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_editor_revise_normal_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseNormalChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurSeekBar;
      BlurSeekBar blurSeekBar = rootView.findViewById(id);
      if (blurSeekBar == null) {
        break missingId;
      }

      id = R.id.child_revise_bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.child_revise_guideline1;
      Guideline childGuideline = rootView.findViewById(id);
      if (childGuideline == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new LayoutEditorReviseNormalChildBinding((ConstraintLayout) rootView, blurSeekBar,
          bottomGuideline, childGuideline, circleProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
