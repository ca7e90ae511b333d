/*
 * Binds the layout_editor_revise_composition layout and exposes its views as final fields: a blur
 * seek bar, three circle progress views, a crop view, three aspect-ratio images, flip and rotation
 * images, a reset label, a menu container, a group and four guidelines. Callers reach it through
 * inflate, which builds the tree and hands the root to bind, or they call bind on an existing
 * tree. bind checks each id in turn and stops at the first absent view, so a returned binding
 * always has every field set. The root must be a ConstraintLayout, because bind casts it.
 */
package com.ralvifen.editor.databinding;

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

import com.ralvifen.common.view.BlurSeekBar;
import com.ralvifen.common.view.CircleProgressView;
import com.ralvifen.editor.R;
import com.ralvifen.editor.view.CropView;

import unnamed.LayoutBinding;

public final class LayoutEditorReviseCompositionBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if this view is absent no other view is checked.
   */
  @NonNull
  public final BlurSeekBar blurSeekBar;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final CircleProgressView lightRotateView;

  @NonNull
  public final CircleProgressView redressHorizontalView;

  @NonNull
  public final CircleProgressView redressVerticalView;

  /**
   * CropView is this module's own view class, so the view under crop_view must be of that type or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CropView cropView;

  @NonNull
  public final Group cropSizeGroup;

  /**
   * Filled from the id guideline2, not from an id that matches this field's name, so renaming
   * either side means changing the lookup in bind as well.
   */
  @NonNull
  public final Guideline cropGuideline;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final ImageView composition1x1Image;

  @NonNull
  public final ImageView composition3x4Image;

  @NonNull
  public final ImageView composition4x3Image;

  @NonNull
  public final ImageView flipImage;

  @NonNull
  public final ImageView rotationImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView resetText;

  public LayoutEditorReviseCompositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurSeekBar blurSeekBar, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout menuContainer, @NonNull CircleProgressView lightRotateView,
      @NonNull CircleProgressView redressHorizontalView,
      @NonNull CircleProgressView redressVerticalView, @NonNull CropView cropView,
      @NonNull Group cropSizeGroup, @NonNull Guideline cropGuideline,
      @NonNull Guideline horizontalCenterGuideline, @NonNull ImageView composition1x1Image,
      @NonNull ImageView composition3x4Image, @NonNull ImageView composition4x3Image,
      @NonNull ImageView flipImage, @NonNull ImageView rotationImage,
      @NonNull Guideline topGuideline, @NonNull TextView resetText) {
    this.rootView = rootView;
    this.blurSeekBar = blurSeekBar;
    this.bottomGuideline = bottomGuideline;
    this.menuContainer = menuContainer;
    this.lightRotateView = lightRotateView;
    this.redressHorizontalView = redressHorizontalView;
    this.redressVerticalView = redressVerticalView;
    this.cropView = cropView;
    this.cropSizeGroup = cropSizeGroup;
    this.cropGuideline = cropGuideline;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.composition1x1Image = composition1x1Image;
    this.composition3x4Image = composition3x4Image;
    this.composition4x3Image = composition4x3Image;
    this.flipImage = flipImage;
    this.rotationImage = rotationImage;
    this.topGuideline = topGuideline;
    this.resetText = resetText;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from the inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater uses the parent only for
    // layout params and the addView below attaches the view once.
    View root = inflater.inflate(R.layout.layout_editor_revise_composition, parent, false);
    if (attachToParent) {
      // A parent must be supplied when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseCompositionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the view that failed, and
    // that id feeds the error message.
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

      id = R.id.composition_menu_container;
      // Unlike the root, the menu container is a separate ConstraintLayout found by id inside the
      // tree.
      ConstraintLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.cpv_light_rotate;
      CircleProgressView lightRotateView = rootView.findViewById(id);
      if (lightRotateView == null) {
        break missingId;
      }

      id = R.id.cpv_redress_horizontal;
      CircleProgressView redressHorizontalView = rootView.findViewById(id);
      if (redressHorizontalView == null) {
        break missingId;
      }

      id = R.id.cpv_redress_vertical;
      CircleProgressView redressVerticalView = rootView.findViewById(id);
      if (redressVerticalView == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.group_crop_size;
      Group cropSizeGroup = rootView.findViewById(id);
      if (cropSizeGroup == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline cropGuideline = rootView.findViewById(id);
      if (cropGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_center_guideline;
      Guideline horizontalCenterGuideline = rootView.findViewById(id);
      if (horizontalCenterGuideline == null) {
        break missingId;
      }

      id = R.id.iv_composition_1_1;
      ImageView composition1x1Image = rootView.findViewById(id);
      if (composition1x1Image == null) {
        break missingId;
      }

      id = R.id.iv_composition_3_4;
      ImageView composition3x4Image = rootView.findViewById(id);
      if (composition3x4Image == null) {
        break missingId;
      }

      id = R.id.iv_composition_4_3;
      ImageView composition4x3Image = rootView.findViewById(id);
      if (composition4x3Image == null) {
        break missingId;
      }

      id = R.id.iv_composition_flip;
      ImageView flipImage = rootView.findViewById(id);
      if (flipImage == null) {
        break missingId;
      }

      id = R.id.iv_composition_rotation;
      ImageView rotationImage = rootView.findViewById(id);
      if (rotationImage == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tv_composition_reset;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The root itself is cast here, not
      // looked up.
      return new LayoutEditorReviseCompositionBinding((ConstraintLayout) rootView, blurSeekBar,
          bottomGuideline, menuContainer, lightRotateView, redressHorizontalView,
          redressVerticalView, cropView, cropSizeGroup, cropGuideline, horizontalCenterGuideline,
          composition1x1Image, composition3x4Image, composition4x3Image, flipImage, rotationImage,
          topGuideline, resetText);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing top_guideline
    // is reported by name rather than as a number. The order of the checks decides which missing
    // view gets named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
