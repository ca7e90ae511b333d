/*
 * Wraps the face-lift layout, which holds two guidelines, a HorizontalSizeTabView and an
 * ImageView, LinearLayout and TextView, under a ConstraintLayout root. Both inflate overloads
 * inflate the layout resource and pass its root to bind. Bind resolves the six children in a fixed
 * order and builds the instance only if all of them exist. Otherwise it throws, naming the first
 * id that was missing in that order. The fields are final and are set once by the private
 * constructor.
 */
package com.rallenia.obteto.editor.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.view.HorizontalSizeTabView;

public final class LayoutEditorReviseFaceLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline childReviseBottomGuideline;

  @NonNull
  public final Guideline childReviseGuideline;

  /**
   * HorizontalSizeTabView is a custom view of the editor module; the binding only stores the
   * reference and calls nothing on it.
   */
  @NonNull
  public final HorizontalSizeTabView horizontalSizeTabView;

  @NonNull
  public final ImageView ivEditorFacePen;

  @NonNull
  public final LinearLayout llFacePushPen;

  @NonNull
  public final TextView tvEditorFacePen;

  /**
   * Private and called only from bind, so every field is non-null once an instance exists.
   */
  private LayoutEditorReviseFaceLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline childReviseBottomGuideline, @NonNull Guideline childReviseGuideline,
      @NonNull HorizontalSizeTabView horizontalSizeTabView, @NonNull ImageView ivEditorFacePen,
      @NonNull LinearLayout llFacePushPen, @NonNull TextView tvEditorFacePen) {
    this.rootView = rootView;
    this.childReviseBottomGuideline = childReviseBottomGuideline;
    this.childReviseGuideline = childReviseGuideline;
    this.horizontalSizeTabView = horizontalSizeTabView;
    this.ivEditorFacePen = ivEditorFacePen;
    this.llFacePushPen = llFacePushPen;
    this.tvEditorFacePen = tvEditorFacePen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseFaceLiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving layout params to whoever later adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseFaceLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may read parent for layout params but does not attach; attaching is left to the
    // flag, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_editor_revise_face_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseFaceLiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The order is the two guidelines, the tab view, the pen image, the LinearLayout and the pen
    // text; for example, with both the tab view and ll_face_push_pen absent, the break happens at
    // horizontal_size_tabView, so only that id is reported.
    missingId: {
      id = R.id.child_revise_bottom_guideline;
      Guideline childReviseBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (childReviseBottomGuideline == null) {
        break missingId;
      }

      id = R.id.child_revise_guideline;
      Guideline childReviseGuideline = ViewBindings.findChildViewById(rootView, id);
      if (childReviseGuideline == null) {
        break missingId;
      }

      // The id mixes underscores with a capital V, and the lookup only succeeds if the layout
      // declares exactly this name.
      id = R.id.horizontal_size_tabView;
      HorizontalSizeTabView horizontalSizeTabView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSizeTabView == null) {
        break missingId;
      }

      id = R.id.iv_editor_face_pen;
      ImageView ivEditorFacePen = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorFacePen == null) {
        break missingId;
      }

      id = R.id.ll_face_push_pen;
      LinearLayout llFacePushPen = ViewBindings.findChildViewById(rootView, id);
      if (llFacePushPen == null) {
        break missingId;
      }

      id = R.id.tv_editor_face_pen;
      TextView tvEditorFacePen = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFacePen == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; any other root
      // type throws ClassCastException here.
      return new LayoutEditorReviseFaceLiftBinding((ConstraintLayout) rootView,
          childReviseBottomGuideline, childReviseGuideline, horizontalSizeTabView, ivEditorFacePen,
          llFacePushPen, tvEditorFacePen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
