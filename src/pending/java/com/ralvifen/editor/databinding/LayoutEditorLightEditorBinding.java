/*
 * Binds the light editor screen: a ConstraintLayout root holding compare, previous and next image
 * buttons, cancel and save text buttons, two FrameLayout containers, a Guideline, a TextureView
 * from the common filter package and a FaceDataView. inflate builds the tree from its layout,
 * optionally attaches it to a parent, and passes it to bind. bind resolves the ten children in a
 * fixed order inside one labeled block and builds the holder only when every lookup succeeds. The
 * first null lookup stops the sequence, so later children are not checked and the error names only
 * that first ID.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.common.filter.gpuimage.TextureView;
import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;
import com.ralvifen.editor.lightEditor.view.FaceDataView;

import unnamed.RootViewBinding;

public final class LayoutEditorLightEditorBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEditorCompare;

  @NonNull
  public final TextView btnEditorLightCancel;

  @NonNull
  public final TextView btnEditorLightSave;

  @NonNull
  public final AppCompatImageView btnEditorNextStep;

  @NonNull
  public final AppCompatImageView btnEditorPrevious;

  @NonNull
  public final FrameLayout flChildContainer;

  @NonNull
  public final FrameLayout flEditorLightTabContainer;

  @NonNull
  public final Guideline guideline5;

  /**
   * Typed as the filter package's TextureView, not the platform class of the same simple name, so
   * the view with this ID must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final FaceDataView viewEditorFaceData;

  public LayoutEditorLightEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEditorCompare, @NonNull TextView btnEditorLightCancel,
      @NonNull TextView btnEditorLightSave, @NonNull AppCompatImageView btnEditorNextStep,
      @NonNull AppCompatImageView btnEditorPrevious, @NonNull FrameLayout flChildContainer,
      @NonNull FrameLayout flEditorLightTabContainer, @NonNull Guideline guideline5,
      @NonNull TextureView textureView, @NonNull FaceDataView viewEditorFaceData) {
    this.rootView = rootView;
    this.btnEditorCompare = btnEditorCompare;
    this.btnEditorLightCancel = btnEditorLightCancel;
    this.btnEditorLightSave = btnEditorLightSave;
    this.btnEditorNextStep = btnEditorNextStep;
    this.btnEditorPrevious = btnEditorPrevious;
    this.flChildContainer = flChildContainer;
    this.flEditorLightTabContainer = flEditorLightTabContainer;
    this.guideline5 = guideline5;
    this.textureView = textureView;
    this.viewEditorFaceData = viewEditorFaceData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorLightEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorLightEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.layout_editor_light_editor, parent, false);
    // Attachment is done here instead of by the inflater, so the root is added after it has
    // received the parent's layout parameters; a true flag with a null parent cannot be handled.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorLightEditorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the shared error path after the block can report
    // it.
    int id;
    missingId: {
      id = R$id.btn_editor_compare;
      AppCompatImageView btnEditorCompare = rootView.findViewById(id);
      if (btnEditorCompare == null) {
        break missingId;
      }

      id = R$id.btn_editor_light_cancel;
      TextView btnEditorLightCancel = rootView.findViewById(id);
      if (btnEditorLightCancel == null) {
        break missingId;
      }

      id = R$id.btn_editor_light_save;
      TextView btnEditorLightSave = rootView.findViewById(id);
      if (btnEditorLightSave == null) {
        break missingId;
      }

      id = R$id.btn_editor_next_step;
      AppCompatImageView btnEditorNextStep = rootView.findViewById(id);
      if (btnEditorNextStep == null) {
        break missingId;
      }

      id = R$id.btn_editor_previous;
      AppCompatImageView btnEditorPrevious = rootView.findViewById(id);
      if (btnEditorPrevious == null) {
        break missingId;
      }

      id = R$id.fl_child_container;
      FrameLayout flChildContainer = rootView.findViewById(id);
      if (flChildContainer == null) {
        break missingId;
      }

      id = R$id.fl_editor_light_tab_container;
      FrameLayout flEditorLightTabContainer = rootView.findViewById(id);
      if (flEditorLightTabContainer == null) {
        break missingId;
      }

      id = R$id.guideline5;
      // A Guideline is a view in the hierarchy, so it is found and null-checked like any other
      // child.
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R$id.texture_view;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R$id.view_editor_faceData;
      FaceDataView viewEditorFaceData = rootView.findViewById(id);
      if (viewEditorFaceData == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutEditorLightEditorBinding((ConstraintLayout) rootView, btnEditorCompare,
          btnEditorLightCancel, btnEditorLightSave, btnEditorNextStep, btnEditorPrevious,
          flChildContainer, flEditorLightTabContainer, guideline5, textureView, viewEditorFaceData);
    }
    // For example, if the face data view is absent, the first nine checks pass, id ends as
    // view_editor_faceData, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
