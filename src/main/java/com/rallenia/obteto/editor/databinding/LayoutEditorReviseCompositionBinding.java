/*
 * Wraps the composition-editing layout so callers reach its seventeen child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads inflate the layout resource
 * and hand its root to bind. Bind resolves every child id before calling the private constructor.
 * An instance therefore exists only when every child was found; if one is absent, bind throws
 * rather than returning a partly filled object. The fields are final, so a binding stays tied to
 * the view tree it was built from.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.BlurSeekBar;
import com.rallenia.obteto.common.view.CircleProgressView;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.view.CropView;

public final class LayoutEditorReviseCompositionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the passed view to
   * that type; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurSeekBar blurSeekBar;

  @NonNull
  public final Guideline childReviseBottomGuideline;

  @NonNull
  public final ConstraintLayout compositionMenuContainer;

  @NonNull
  public final CircleProgressView cpvLightRotate;

  @NonNull
  public final CircleProgressView cpvRedressHorizontal;

  @NonNull
  public final CircleProgressView cpvRedressVertical;

  @NonNull
  public final CropView cropView;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself and acts on the views it
   * references together, such as changing their visibility at once.
   */
  @NonNull
  public final Group groupCropSize;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final ImageView ivComposition11;

  @NonNull
  public final ImageView ivComposition34;

  @NonNull
  public final ImageView ivComposition43;

  @NonNull
  public final ImageView ivCompositionFlip;

  @NonNull
  public final ImageView ivCompositionRotation;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvCompositionReset;

  /**
   * Private, and in this class called only from bind after every argument has passed its null
   * check; the body only stores each view.
   */
  private LayoutEditorReviseCompositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurSeekBar blurSeekBar, @NonNull Guideline childReviseBottomGuideline,
      @NonNull ConstraintLayout compositionMenuContainer, @NonNull CircleProgressView cpvLightRotate,
      @NonNull CircleProgressView cpvRedressHorizontal,
      @NonNull CircleProgressView cpvRedressVertical, @NonNull CropView cropView,
      @NonNull Group groupCropSize, @NonNull Guideline guideline2,
      @NonNull Guideline horizontalCenterGuideline, @NonNull ImageView ivComposition11,
      @NonNull ImageView ivComposition34, @NonNull ImageView ivComposition43,
      @NonNull ImageView ivCompositionFlip, @NonNull ImageView ivCompositionRotation,
      @NonNull Guideline topGuideline, @NonNull TextView tvCompositionReset) {
    this.rootView = rootView;
    this.blurSeekBar = blurSeekBar;
    this.childReviseBottomGuideline = childReviseBottomGuideline;
    this.compositionMenuContainer = compositionMenuContainer;
    this.cpvLightRotate = cpvLightRotate;
    this.cpvRedressHorizontal = cpvRedressHorizontal;
    this.cpvRedressVertical = cpvRedressVertical;
    this.cropView = cropView;
    this.groupCropSize = groupCropSize;
    this.guideline2 = guideline2;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.ivComposition11 = ivComposition11;
    this.ivComposition34 = ivComposition34;
    this.ivComposition43 = ivComposition43;
    this.ivCompositionFlip = ivCompositionFlip;
    this.ivCompositionRotation = ivCompositionRotation;
    this.topGuideline = topGuideline;
    this.tvCompositionReset = tvCompositionReset;
  }

  /**
   * Returns the same view that bind received, which is the one to add to a parent when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach; with a null parent the inflater builds no layout params
   * for the root, so whoever adds it later has to supply them.
   */
  @NonNull
  public static LayoutEditorReviseCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while leaving the attach decision to the step below.
    View root = inflater.inflate(R.layout.layout_editor_revise_composition, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the attach happens before bind, so a failed lookup still leaves the root added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, not only one produced by inflate; the root
   * itself must be a ConstraintLayout or the cast in the constructor call fails with
   * ClassCastException.
   */
  @NonNull
  public static LayoutEditorReviseCompositionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block turns each failed lookup into a jump to the code after it, with id still
    // holding the resource id that was not found; the block can only be left by a break or by the
    // return at its end.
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

      id = R.id.composition_menu_container;
      ConstraintLayout compositionMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (compositionMenuContainer == null) {
        break missingId;
      }

      id = R.id.cpv_light_rotate;
      CircleProgressView cpvLightRotate = ViewBindings.findChildViewById(rootView, id);
      if (cpvLightRotate == null) {
        break missingId;
      }

      id = R.id.cpv_redress_horizontal;
      CircleProgressView cpvRedressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cpvRedressHorizontal == null) {
        break missingId;
      }

      id = R.id.cpv_redress_vertical;
      CircleProgressView cpvRedressVertical = ViewBindings.findChildViewById(rootView, id);
      if (cpvRedressVertical == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.group_crop_size;
      Group groupCropSize = ViewBindings.findChildViewById(rootView, id);
      if (groupCropSize == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.horizontal_center_guideline;
      Guideline horizontalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenterGuideline == null) {
        break missingId;
      }

      id = R.id.iv_composition_1_1;
      ImageView ivComposition11 = ViewBindings.findChildViewById(rootView, id);
      if (ivComposition11 == null) {
        break missingId;
      }

      id = R.id.iv_composition_3_4;
      ImageView ivComposition34 = ViewBindings.findChildViewById(rootView, id);
      if (ivComposition34 == null) {
        break missingId;
      }

      id = R.id.iv_composition_4_3;
      ImageView ivComposition43 = ViewBindings.findChildViewById(rootView, id);
      if (ivComposition43 == null) {
        break missingId;
      }

      id = R.id.iv_composition_flip;
      ImageView ivCompositionFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivCompositionFlip == null) {
        break missingId;
      }

      id = R.id.iv_composition_rotation;
      ImageView ivCompositionRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivCompositionRotation == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tv_composition_reset;
      TextView tvCompositionReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionReset == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast sits here, so a root of the
      // wrong type is detected only after every child has been found.
      return new LayoutEditorReviseCompositionBinding((ConstraintLayout) rootView, blurSeekBar,
          childReviseBottomGuideline, compositionMenuContainer, cpvLightRotate,
          cpvRedressHorizontal, cpvRedressVertical, cropView, groupCropSize, guideline2,
          horizontalCenterGuideline, ivComposition11, ivComposition34, ivComposition43,
          ivCompositionFlip, ivCompositionRotation, topGuideline, tvCompositionReset);
    }
    // getResourceName gives the full name in the form package:type/entry; for example, if
    // crop_view were absent, the six views before it would already be found, id would equal
    // R.id.crop_view, and the name would end in id/crop_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException instead of returning null keeps the @NonNull contract on
    // bind; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
