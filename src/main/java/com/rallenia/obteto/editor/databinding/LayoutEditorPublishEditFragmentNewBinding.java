/*
 * Binds the publish edit screen layout: inflate builds layout_editor_publish_edit_fragment_new,
 * and bind resolves twenty-four public final view fields from its ConstraintLayout root.
 * Twenty-three are found by id, and one, clEditorPublishRoot, is the root itself. The fields cover
 * image buttons, a MaterialButton, an ImageEditLayout, an EditAspectRatioButton, layout
 * containers, ConstraintLayout helpers such as a Group and two Guidelines, a Space and a plain
 * View. bind fills them in a fixed order and stops at the first id it cannot find, so a binding
 * object exists only when the whole set is present and every field is non-null.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.common.view.EditAspectRatioButton;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.ImageEditLayout;

public final class LayoutEditorPublishEditFragmentNewBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, and it is the same object held by
   * clEditorPublishRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEditorAddSticker;

  /**
   * Typed TextView though its neighbours are image buttons, so callers reach it through TextView
   * methods.
   */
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
  public final AppCompatImageView btnEditorPublishPictureText;

  /**
   * Found by cl_container among the root's children; it is a different view from
   * clEditorPublishRoot, which is the root.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clEditorPublishRoot;

  @NonNull
  public final FrameLayout flEditorLightContainer;

  @NonNull
  public final FrameLayout flEditorRemove;

  /**
   * A ConstraintLayout Group helper; it is a View in the tree, so findChildViewById locates it
   * like any other child.
   */
  @NonNull
  public final Group groupBottom;

  /**
   * Both this and guidelinebottom are ConstraintLayout Guideline helpers; bind still requires each
   * one, so removing either from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelinebottom;

  @NonNull
  public final ImageEditLayout imageEditLayoutEditorPublish;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final EditAspectRatioButton ivRatio;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final MaterialButton mbtnEditorPublishPicturePublish;

  @NonNull
  public final View removeLine;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final Space spaceEdit;

  @NonNull
  public final TextView tvTapToType;

  /**
   * Parameter order matches the field order and the argument list built in bind; adding a view
   * means changing all three together.
   */
  private LayoutEditorPublishEditFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEditorAddSticker, @NonNull TextView btnEditorLightEdit,
      @NonNull AppCompatImageView btnEditorPublishFilter,
      @NonNull AppCompatImageView btnEditorPublishLive,
      @NonNull AppCompatImageView btnEditorPublishOrginVoice,
      @NonNull AppCompatImageView btnEditorPublishPictureMusic,
      @NonNull AppCompatImageView btnEditorPublishPictureText,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clEditorPublishRoot,
      @NonNull FrameLayout flEditorLightContainer, @NonNull FrameLayout flEditorRemove,
      @NonNull Group groupBottom, @NonNull Guideline guideline, @NonNull Guideline guidelinebottom,
      @NonNull ImageEditLayout imageEditLayoutEditorPublish, @NonNull AppCompatImageView ivBack,
      @NonNull EditAspectRatioButton ivRatio, @NonNull LinearLayout llTopRight,
      @NonNull MaterialButton mbtnEditorPublishPicturePublish, @NonNull View removeLine,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTopTitle,
      @NonNull Space spaceEdit, @NonNull TextView tvTapToType) {
    this.rootView = rootView;
    this.btnEditorAddSticker = btnEditorAddSticker;
    this.btnEditorLightEdit = btnEditorLightEdit;
    this.btnEditorPublishFilter = btnEditorPublishFilter;
    this.btnEditorPublishLive = btnEditorPublishLive;
    this.btnEditorPublishOrginVoice = btnEditorPublishOrginVoice;
    this.btnEditorPublishPictureMusic = btnEditorPublishPictureMusic;
    this.btnEditorPublishPictureText = btnEditorPublishPictureText;
    this.clContainer = clContainer;
    this.clEditorPublishRoot = clEditorPublishRoot;
    this.flEditorLightContainer = flEditorLightContainer;
    this.flEditorRemove = flEditorRemove;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.guidelinebottom = guidelinebottom;
    this.imageEditLayoutEditorPublish = imageEditLayoutEditorPublish;
    this.ivBack = ivBack;
    this.ivRatio = ivRatio;
    this.llTopRight = llTopRight;
    this.mbtnEditorPublishPicturePublish = mbtnEditorPublishPicturePublish;
    this.removeLine = removeLine;
    this.rlBottom = rlBottom;
    this.rlTopTitle = rlTopTitle;
    this.spaceEdit = spaceEdit;
    this.tvTapToType = tvTapToType;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorPublishEditFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPublishEditFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so inflate returns the layout root for bind; the
    // caller's flag is honored afterward by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_publish_edit_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorPublishEditFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id first, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.btn_editor_add_sticker;
      // findChildViewById returns the match cast to the declared field type. A view of the wrong
      // class under this id fails with ClassCastException at this assignment rather than reaching
      // the missing-id exit.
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

      id = R.id.btn_editor_publish_picture_text;
      AppCompatImageView btnEditorPublishPictureText = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishPictureText == null) {
        break missingId;
      }

      // Lookups run in field order. If two ids are absent, say cl_container and group_bottom, only
      // cl_container is reported, because its break comes first.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // No lookup: the root itself fills this field, so it never causes the missing-id exit. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the later
      // lookups run.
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

      id = R.id.guidelinebottom;
      Guideline guidelinebottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinebottom == null) {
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

      id = R.id.iv_ratio;
      EditAspectRatioButton ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.ll_top_right;
      LinearLayout llTopRight = ViewBindings.findChildViewById(rootView, id);
      if (llTopRight == null) {
        break missingId;
      }

      id = R.id.mbtn_editor_publish_picture_publish;
      MaterialButton mbtnEditorPublishPicturePublish = ViewBindings.findChildViewById(rootView, id);
      if (mbtnEditorPublishPicturePublish == null) {
        break missingId;
      }

      // Bound as a plain View, so any view class under removeLine satisfies the lookup.
      id = R.id.removeLine;
      View removeLine = ViewBindings.findChildViewById(rootView, id);
      if (removeLine == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The resource id keeps the mixed-case name rl_Top_title while the field uses camel case;
      // both refer to the same view.
      id = R.id.rl_Top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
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

      // Builds the binding only after all twenty-three lookups succeeded. This cast repeats the
      // one that produced clEditorPublishRoot, so both arguments are the same root.
      return new LayoutEditorPublishEditFragmentNewBinding((ConstraintLayout) rootView, btnEditorAddSticker, btnEditorLightEdit, btnEditorPublishFilter, btnEditorPublishLive, btnEditorPublishOrginVoice, btnEditorPublishPictureMusic, btnEditorPublishPictureText, clContainer, clEditorPublishRoot, flEditorLightContainer, flEditorRemove, groupBottom, guideline, guidelinebottom, imageEditLayoutEditorPublish, ivBack, ivRatio, llTopRight, mbtnEditorPublishPicturePublish, removeLine, rlBottom, rlTopTitle, spaceEdit, tvTapToType);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form, so a missing
    // tv_tap_to_type yields a message ending in id/tv_tap_to_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the missing view; no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
