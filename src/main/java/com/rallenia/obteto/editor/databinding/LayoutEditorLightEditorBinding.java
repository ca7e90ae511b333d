/*
 * Gives typed access to the light editor screen layout. Beneath its ConstraintLayout root are ten
 * required views: five buttons, two frame containers, a guideline, a TextureView and a face data
 * view. The inflate overloads create the tree from the layout resource and pass it to bind. bind
 * looks up each child in declaration order and casts the root only at the end. The first missing
 * child stops binding with a NullPointerException naming its resource, so a returned binding
 * always holds all ten views. The TextureView here is the project's own class from the common
 * gpuimage filter package, not the Android framework view of that name.
 */
package com.rallenia.obteto.editor.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.filter.gpuimage.TextureView;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.lightEditor.view.FaceDataView;

public final class LayoutEditorLightEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEditorCompare;

  /**
   * Cancel and save are typed as TextView while the other three buttons are AppCompatImageView. If
   * the layout tag is changed to an incompatible class, binding throws ClassCastException at the
   * matching assignment in bind.
   */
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

  /**
   * Even this Guideline, which only positions other views in a ConstraintLayout, is required: a
   * layout without guideline5 makes bind throw.
   */
  @NonNull
  public final Guideline guideline5;

  /**
   * The generic result of findChildViewById is cast to this type when assigned. A view of another
   * class under texture_view therefore fails with ClassCastException rather than returning a
   * binding.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final FaceDataView viewEditorFaceData;

  private LayoutEditorLightEditorBinding(@NonNull ConstraintLayout rootView,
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
    // With a null parent and no attachment, the root carries no layout params from a parent;
    // callers that add it to a container later must supply those themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorLightEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for layout params without attaching the
    // view. attachToParent then decides whether addView is called.
    View root = inflater.inflate(R.layout.layout_editor_light_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorLightEditorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if both
    // fl_child_container and texture_view are absent, the sixth check breaks first, and only
    // fl_child_container appears in the message.
    missingId: {
      id = R.id.btn_editor_compare;
      AppCompatImageView btnEditorCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorCompare == null) {
        break missingId;
      }

      id = R.id.btn_editor_light_cancel;
      TextView btnEditorLightCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorLightCancel == null) {
        break missingId;
      }

      id = R.id.btn_editor_light_save;
      TextView btnEditorLightSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorLightSave == null) {
        break missingId;
      }

      id = R.id.btn_editor_next_step;
      AppCompatImageView btnEditorNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorNextStep == null) {
        break missingId;
      }

      id = R.id.btn_editor_previous;
      AppCompatImageView btnEditorPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPrevious == null) {
        break missingId;
      }

      id = R.id.fl_child_container;
      FrameLayout flChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChildContainer == null) {
        break missingId;
      }

      id = R.id.fl_editor_light_tab_container;
      FrameLayout flEditorLightTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEditorLightTabContainer == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.view_editor_faceData;
      FaceDataView viewEditorFaceData = ViewBindings.findChildViewById(rootView, id);
      if (viewEditorFaceData == null) {
        break missingId;
      }

      // The root is cast here, only after all ten children are found. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException only when the layout is
      // otherwise complete.
      return new LayoutEditorLightEditorBinding((ConstraintLayout) rootView, btnEditorCompare,
          btnEditorLightCancel, btnEditorLightSave, btnEditorNextStep, btnEditorPrevious,
          flChildContainer, flEditorLightTabContainer, guideline5, textureView, viewEditorFaceData);
    }
    // getResourceName maps the last assigned id to its full resource name, so the message names
    // the view's layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
