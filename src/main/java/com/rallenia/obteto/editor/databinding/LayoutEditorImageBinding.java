/*
 * Gives typed access to the main image editor screen: the root CustomTouchConstraintLayout, a done
 * button, back and contrast image views, a function FrameLayout, a snack bar container, a
 * filter-effect layout and a draggable image list. inflate builds the layout and passes its root
 * to bind. bind resolves each child by id in a fixed order and throws on the first one absent. The
 * root is exposed twice, through getRoot() and through clEditorImageRoot, and both hold the same
 * object.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.recycleview.DragRecycleView;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.layer.layer.LayerContainsView;
import com.rallenia.obteto.editor.view.CustomTouchConstraintLayout;
import com.rallenia.obteto.editor.view.ImageFilterEffectFrameLayout;

public final class LayoutEditorImageBinding implements ViewBinding {
  @NonNull
  private final CustomTouchConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEditorImageDone;

  @NonNull
  public final CustomTouchConstraintLayout clEditorImageRoot;

  @NonNull
  public final FrameLayout flEditorFunction;

  @NonNull
  public final LayerContainsView flEditorSnackBarContainer;

  @NonNull
  public final ImageFilterEffectFrameLayout flImageFilterEffect;

  @NonNull
  public final DragRecycleView imageListView;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final AppCompatImageView ivEditorImageBack;

  private LayoutEditorImageBinding(@NonNull CustomTouchConstraintLayout rootView,
      @NonNull AppCompatTextView btnEditorImageDone,
      @NonNull CustomTouchConstraintLayout clEditorImageRoot,
      @NonNull FrameLayout flEditorFunction,
      @NonNull LayerContainsView flEditorSnackBarContainer,
      @NonNull ImageFilterEffectFrameLayout flImageFilterEffect,
      @NonNull DragRecycleView imageListView, @NonNull ImageView ivContrast,
      @NonNull AppCompatImageView ivEditorImageBack) {
    this.rootView = rootView;
    this.btnEditorImageDone = btnEditorImageDone;
    this.clEditorImageRoot = clEditorImageRoot;
    this.flEditorFunction = flEditorFunction;
    this.flEditorSnackBarContainer = flEditorSnackBarContainer;
    this.flImageFilterEffect = flImageFilterEffect;
    this.imageListView = imageListView;
    this.ivContrast = ivContrast;
    this.ivEditorImageBack = ivEditorImageBack;
  }

  @Override
  @NonNull
  public CustomTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout params. Attaching is then done only when the flag asks, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block reports it as missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names only
      // the first. For example, with both the done button and fl_editor_function missing, it
      // reports btn_editor_image_done.
      id = R.id.btn_editor_image_done;
      AppCompatTextView btnEditorImageDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorImageDone == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is taken. A root of any
      // other type fails with ClassCastException before the remaining ids are searched.
      CustomTouchConstraintLayout clEditorImageRoot = (CustomTouchConstraintLayout) rootView;

      id = R.id.fl_editor_function;
      FrameLayout flEditorFunction = ViewBindings.findChildViewById(rootView, id);
      if (flEditorFunction == null) {
        break missingId;
      }

      id = R.id.fl_editor_snack_bar_container;
      LayerContainsView flEditorSnackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEditorSnackBarContainer == null) {
        break missingId;
      }

      id = R.id.fl_image_filter_effect;
      ImageFilterEffectFrameLayout flImageFilterEffect = ViewBindings.findChildViewById(rootView, id);
      if (flImageFilterEffect == null) {
        break missingId;
      }

      id = R.id.image_list_view;
      DragRecycleView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_editor_image_back;
      AppCompatImageView ivEditorImageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorImageBack == null) {
        break missingId;
      }

      // Reached only after all seven looked-up views are non-null, so each field of the new
      // instance is non-null.
      return new LayoutEditorImageBinding((CustomTouchConstraintLayout) rootView,
          btnEditorImageDone, clEditorImageRoot, flEditorFunction, flEditorSnackBarContainer,
          flImageFilterEffect, imageListView, ivContrast, ivEditorImageBack);
    }
    // id still holds the last value assigned before the break, so getResourceName turns the
    // failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
