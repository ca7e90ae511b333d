/*
 * Binds the main image editor screen, whose root is a CustomTouchConstraintLayout. It exposes the
 * done and back controls, a function FrameLayout, a layer container, a filter effect frame, a
 * draggable image list and a contrast ImageView. inflate builds the tree and defers to bind, which
 * checks seven child IDs in order and throws a NullPointerException naming the first one that is
 * missing. contentLayout is the root itself, so it and rootView always refer to the same object.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.common.recycleview.DragRecycleView;
import com.ralvifen.editor.R;
import com.ralvifen.editor.layer.layer.LayerContainsView;
import com.ralvifen.editor.view.CustomTouchConstraintLayout;
import com.ralvifen.editor.view.ImageFilterEffectFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorImageBinding implements ViewBinding {
  public final CustomTouchConstraintLayout rootView;

  public final AppCompatTextView btnEditorImageDone;

  public final CustomTouchConstraintLayout contentLayout;

  public final FrameLayout flEditorFunction;

  public final LayerContainsView flEditorSnackBarContainer;

  public final ImageFilterEffectFrameLayout flImageFilterEffect;

  public final DragRecycleView imageListView;

  public final ImageView ivContrast;

  public final AppCompatImageView ivEditorImageBack;

  public LayoutEditorImageBinding(CustomTouchConstraintLayout rootView,
      AppCompatTextView btnEditorImageDone,
      CustomTouchConstraintLayout contentLayout, FrameLayout flEditorFunction,
      LayerContainsView flEditorSnackBarContainer,
      ImageFilterEffectFrameLayout flImageFilterEffect,
      DragRecycleView imageListView, ImageView ivContrast,
      AppCompatImageView ivEditorImageBack) {
    this.rootView = rootView;
    this.btnEditorImageDone = btnEditorImageDone;
    this.contentLayout = contentLayout;
    this.flEditorFunction = flEditorFunction;
    this.flEditorSnackBarContainer = flEditorSnackBarContainer;
    this.flImageFilterEffect = flImageFilterEffect;
    this.imageListView = imageListView;
    this.ivContrast = ivContrast;
    this.ivEditorImageBack = ivEditorImageBack;
  }

  @Override
  public CustomTouchConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its root and the cast
    // in bind applies to it. The addView call then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorImageBinding bind(View rootView) {
    // Set before each lookup so that, when a lookup returns null and control breaks out, the code
    // after the block reports that lookup's ID.
    int id;
    missingId: {
      id = R.id.btn_editor_image_done;
      AppCompatTextView btnEditorImageDone = rootView.findViewById(id);
      if (btnEditorImageDone == null) {
        break missingId;
      }

      // The cast comes after the done-button check, so a root of the wrong type is only detected
      // when that button exists. A missing button reports the missing ID first.
      CustomTouchConstraintLayout contentLayout = (CustomTouchConstraintLayout) rootView;

      id = R.id.fl_editor_function;
      FrameLayout flEditorFunction = rootView.findViewById(id);
      if (flEditorFunction == null) {
        break missingId;
      }

      id = R.id.fl_editor_snack_bar_container;
      // The result of findViewById is cast to LayerContainsView, so a different view class under
      // this ID fails with ClassCastException.
      LayerContainsView flEditorSnackBarContainer = rootView.findViewById(id);
      if (flEditorSnackBarContainer == null) {
        break missingId;
      }

      id = R.id.fl_image_filter_effect;
      ImageFilterEffectFrameLayout flImageFilterEffect = rootView.findViewById(id);
      if (flImageFilterEffect == null) {
        break missingId;
      }

      id = R.id.image_list_view;
      DragRecycleView imageListView = rootView.findViewById(id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = rootView.findViewById(id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_editor_image_back;
      AppCompatImageView ivEditorImageBack = rootView.findViewById(id);
      if (ivEditorImageBack == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded, so none of the nine values passed to the
      // constructor is null.
      return new LayoutEditorImageBinding((CustomTouchConstraintLayout) rootView, btnEditorImageDone,
          contentLayout, flEditorFunction, flEditorSnackBarContainer, flImageFilterEffect,
          imageListView, ivContrast, ivEditorImageBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
