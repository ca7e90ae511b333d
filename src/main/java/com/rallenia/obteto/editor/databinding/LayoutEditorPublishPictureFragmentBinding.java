/*
 * Collects the required child views of layout_editor_publish_picture_fragment into public final
 * fields so callers use them directly. inflate creates the view tree and hands it to bind. bind
 * fetches each child by id in a fixed order and reaches the private constructor only when every
 * lookup succeeded, so no field of a returned instance is null. A missing view ends binding with a
 * NullPointerException that names the first absent id. Unlike
 * LayoutEditorPublishPictureFragment169Binding, it does not require camera_transparent_space.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.ImageEditLayout;

public final class LayoutEditorPublishPictureFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot; it refers to the same view as clEditorPublishRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEditorAddSticker;

  @NonNull
  public final TextView btnEditorLightEdit;

  @NonNull
  public final AppCompatImageView btnEditorPublishFilter;

  @NonNull
  public final AppCompatImageView btnEditorPublishLive;

  @NonNull
  public final AppCompatImageView btnEditorPublishOrginVoice;

  @NonNull
  public final AppCompatImageView btnEditorPublishPictureMusic;

  @NonNull
  public final TextView btnEditorPublishPicturePublish;

  @NonNull
  public final AppCompatImageView btnEditorPublishPictureText;

  /**
   * Filled from the root view by cast, not by an id search, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clEditorPublishRoot;

  @NonNull
  public final FrameLayout flEditorLightContainer;

  @NonNull
  public final FrameLayout flEditorRemove;

  /**
   * Group and Guideline are layout helpers rather than drawn widgets, yet a layout without either
   * id still fails binding.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Guideline guideline;

  /**
   * The view found under this id has to be an ImageEditLayout; any other type raises
   * ClassCastException at assignment instead of the missing-view message.
   */
  @NonNull
  public final ImageEditLayout imageEditLayoutEditorPublish;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShape1;

  @NonNull
  public final AppCompatImageView ivShape2;

  @NonNull
  public final AppCompatImageView ivShape3;

  @NonNull
  public final AppCompatImageView ivShape4;

  @NonNull
  public final Space spaceEdit;

  @NonNull
  public final TextView tvTapToType;

  /**
   * Called only from bind once every view is known to be non-null; it copies the references and
   * performs no validation.
   */
  private LayoutEditorPublishPictureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEditorAddSticker, @NonNull TextView btnEditorLightEdit,
      @NonNull AppCompatImageView btnEditorPublishFilter,
      @NonNull AppCompatImageView btnEditorPublishLive,
      @NonNull AppCompatImageView btnEditorPublishOrginVoice,
      @NonNull AppCompatImageView btnEditorPublishPictureMusic,
      @NonNull TextView btnEditorPublishPicturePublish,
      @NonNull AppCompatImageView btnEditorPublishPictureText,
      @NonNull ConstraintLayout clEditorPublishRoot,
      @NonNull FrameLayout flEditorLightContainer, @NonNull FrameLayout flEditorRemove,
      @NonNull Group groupBottom, @NonNull Guideline guideline,
      @NonNull ImageEditLayout imageEditLayoutEditorPublish, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShape1, @NonNull AppCompatImageView ivShape2,
      @NonNull AppCompatImageView ivShape3, @NonNull AppCompatImageView ivShape4,
      @NonNull Space spaceEdit, @NonNull TextView tvTapToType) {
    this.rootView = rootView;
    this.btnEditorAddSticker = btnEditorAddSticker;
    this.btnEditorLightEdit = btnEditorLightEdit;
    this.btnEditorPublishFilter = btnEditorPublishFilter;
    this.btnEditorPublishLive = btnEditorPublishLive;
    this.btnEditorPublishOrginVoice = btnEditorPublishOrginVoice;
    this.btnEditorPublishPictureMusic = btnEditorPublishPictureMusic;
    this.btnEditorPublishPicturePublish = btnEditorPublishPicturePublish;
    this.btnEditorPublishPictureText = btnEditorPublishPictureText;
    this.clEditorPublishRoot = clEditorPublishRoot;
    this.flEditorLightContainer = flEditorLightContainer;
    this.flEditorRemove = flEditorRemove;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.imageEditLayoutEditorPublish = imageEditLayoutEditorPublish;
    this.ivBack = ivBack;
    this.ivShape1 = ivShape1;
    this.ivShape2 = ivShape2;
    this.ivShape3 = ivShape3;
    this.ivShape4 = ivShape4;
    this.spaceEdit = spaceEdit;
    this.tvTapToType = tvTapToType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorPublishPictureFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root element's layout_ attributes have no parent to be
    // resolved against and are ignored until the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPublishPictureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create matching layout params
    // while leaving the attach decision to the code below.
    View root = inflater.inflate(R.layout.layout_editor_publish_picture_fragment, parent, false);
    // When attachToParent is true the parent argument must not be null, since addView is invoked
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent, and the parent keeps that child.
    return bind(root);
  }

  @NonNull
  public static LayoutEditorPublishPictureFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup leaves this labeled block through break, skipping the return, with id
    // set to the id that was just tried. Example: with all views present except guideline, id
    // equals R.id.guideline when control leaves the block, and the exception names guideline.
    missingId: {
      id = R.id.btn_editor_add_sticker;
      // findChildViewById looks through rootView's children and their descendants but not rootView
      // itself; a null result is the only thing that triggers the break.
      AppCompatImageView btnEditorAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorAddSticker == null) {
        break missingId;
      }

      id = R.id.btn_editor_light_edit;
      TextView btnEditorLightEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorLightEdit == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_filter;
      AppCompatImageView btnEditorPublishFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishFilter == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_live;
      AppCompatImageView btnEditorPublishLive = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishLive == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_orgin_voice;
      AppCompatImageView btnEditorPublishOrginVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishOrginVoice == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_picture_music;
      AppCompatImageView btnEditorPublishPictureMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishPictureMusic == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_picture_publish;
      TextView btnEditorPublishPicturePublish = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishPicturePublish == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_picture_text;
      AppCompatImageView btnEditorPublishPictureText = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishPictureText == null) {
        break missingId;
      }

      // The root has no lookup of its own because the id search skips rootView; a root that is not
      // a ConstraintLayout throws ClassCastException here, outside the missing-id path.
      ConstraintLayout clEditorPublishRoot = (ConstraintLayout) rootView;

      id = R.id.fl_editor_light_container;
      FrameLayout flEditorLightContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEditorLightContainer == null) {
        break missingId;
      }

      id = R.id.fl_editor_remove;
      FrameLayout flEditorRemove = ViewBindings.findChildViewById(rootView, id);
      if (flEditorRemove == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageEditLayout_editor_publish;
      ImageEditLayout imageEditLayoutEditorPublish = ViewBindings.findChildViewById(rootView, id);
      if (imageEditLayoutEditorPublish == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_shape_1;
      AppCompatImageView ivShape1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape1 == null) {
        break missingId;
      }

      id = R.id.iv_shape_2;
      AppCompatImageView ivShape2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape2 == null) {
        break missingId;
      }

      id = R.id.iv_shape_3;
      AppCompatImageView ivShape3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape3 == null) {
        break missingId;
      }

      id = R.id.iv_shape_4;
      AppCompatImageView ivShape4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape4 == null) {
        break missingId;
      }

      id = R.id.space_edit;
      Space spaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (spaceEdit == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_type;
      TextView tvTapToType = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToType == null) {
        break missingId;
      }

      // Only reached once all lookups succeeded; casting rootView again yields the same object
      // already stored in clEditorPublishRoot.
      return new LayoutEditorPublishPictureFragmentBinding((ConstraintLayout) rootView,
          btnEditorAddSticker, btnEditorLightEdit, btnEditorPublishFilter, btnEditorPublishLive,
          btnEditorPublishOrginVoice, btnEditorPublishPictureMusic, btnEditorPublishPicturePublish,
          btnEditorPublishPictureText, clEditorPublishRoot, flEditorLightContainer, flEditorRemove,
          groupBottom, guideline, imageEditLayoutEditorPublish, ivBack, ivShape1, ivShape2, ivShape3,
          ivShape4, spaceEdit, tvTapToType);
    }
    // Control arrives here only through a break, so id is the earliest missing id in lookup order;
    // getResourceName yields its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers catching by exception type cannot
    // separate it from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
