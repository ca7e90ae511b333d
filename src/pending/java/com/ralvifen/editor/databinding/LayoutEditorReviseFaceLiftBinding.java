/*
 * Binds the layout_editor_revise_face_lift layout, holding two guidelines, a horizontal size tab
 * view and a pen control made of a linear layout, an image and a label. inflate builds the tree,
 * optionally adds it to a parent and hands the root to bind. bind can also be called on any
 * already inflated tree with this structure. The lookups run in a fixed order and the first
 * failure stops with a NullPointerException that names the view's resource, so a returned binding
 * has no null field.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.editor.R;
import com.ralvifen.editor.view.HorizontalSizeTabView;

import unnamed.LayoutBinding;

public final class LayoutEditorReviseFaceLiftBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline childGuideline;

  /**
   * HorizontalSizeTabView is this module's own view class, so the view under
   * horizontal_size_tabView must be of that type or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HorizontalSizeTabView horizontalSizeTabView;

  @NonNull
  public final ImageView penImage;

  /**
   * penImage and penText are looked up from the root, not from this layout, so findViewById finds
   * them wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout penLayout;

  @NonNull
  public final TextView penText;

  public LayoutEditorReviseFaceLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline childGuideline,
      @NonNull HorizontalSizeTabView horizontalSizeTabView, @NonNull ImageView penImage,
      @NonNull LinearLayout penLayout, @NonNull TextView penText) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.childGuideline = childGuideline;
    this.horizontalSizeTabView = horizontalSizeTabView;
    this.penImage = penImage;
    this.penLayout = penLayout;
    this.penText = penText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseFaceLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseFaceLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_revise_face_lift, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseFaceLiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.child_revise_bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.child_revise_guideline;
      Guideline childGuideline = rootView.findViewById(id);
      if (childGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_size_tabView;
      HorizontalSizeTabView horizontalSizeTabView = rootView.findViewById(id);
      if (horizontalSizeTabView == null) {
        break missingId;
      }

      id = R.id.iv_editor_face_pen;
      ImageView penImage = rootView.findViewById(id);
      if (penImage == null) {
        break missingId;
      }

      id = R.id.ll_face_push_pen;
      LinearLayout penLayout = rootView.findViewById(id);
      if (penLayout == null) {
        break missingId;
      }

      id = R.id.tv_editor_face_pen;
      TextView penText = rootView.findViewById(id);
      if (penText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout makes
      // this line throw ClassCastException.
      return new LayoutEditorReviseFaceLiftBinding((ConstraintLayout) rootView, bottomGuideline,
          childGuideline, horizontalSizeTabView, penImage, penLayout, penText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
