/*
 * Binds the views of the picture-publishing editor layout to typed fields. inflate builds the view
 * tree from layout_editor_publish_picture_fragment_new and hands its root to bind. bind looks up
 * each required child by ID and passes them all to the private constructor. Callers either inflate
 * through this class or call bind on a tree they inflated themselves, then read the public final
 * fields and getRoot. The first ID not found under the root stops the lookup and throws a
 * NullPointerException naming that ID, so no instance is ever built with a view missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.common.view.EditAspectRatioButton;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.ImageEditLayout;
import com.ralvifen.local.widget.NoScrollViewPager;

/**
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class LayoutEditorPublishPictureFragmentNewBinding implements ViewBinding {
  /**
   * The inflated root, stored after bind has cast it to ConstraintLayout.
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
  public final AppCompatImageView btnEditorPublishPictureText;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child with this ID.
   */
  @NonNull
  public final ConstraintLayout clEditorPublishRoot;

  @NonNull
  public final TextView etDescribe;

  @NonNull
  public final FrameLayout flEditorLightContainer;

  @NonNull
  public final FrameLayout flEditorRemove;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references; it is
   * bound and null-checked like any other view.
   */
  @NonNull
  public final Group groupBottom;

  /**
   * Guidelines are invisible positioning helpers, yet bind still requires both of them to be
   * present.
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
  public final RecyclerView rvEditPicPreview;

  @NonNull
  public final Space spaceEdit;

  @NonNull
  public final TextView tvTapToType;

  @NonNull
  public final NoScrollViewPager vp2EditPic;

  /**
   * Only bind calls this, and only after every argument has been found non-null; each field is
   * assigned once here and never changes afterwards.
   */
  private LayoutEditorPublishPictureFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEditorAddSticker, @NonNull TextView btnEditorLightEdit,
      @NonNull AppCompatImageView btnEditorPublishFilter,
      @NonNull AppCompatImageView btnEditorPublishLive,
      @NonNull AppCompatImageView btnEditorPublishOrginVoice,
      @NonNull AppCompatImageView btnEditorPublishPictureMusic,
      @NonNull AppCompatImageView btnEditorPublishPictureText,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clEditorPublishRoot,
      @NonNull TextView etDescribe, @NonNull FrameLayout flEditorLightContainer,
      @NonNull FrameLayout flEditorRemove, @NonNull Group groupBottom, @NonNull Guideline guideline,
      @NonNull Guideline guidelinebottom,
      @NonNull ImageEditLayout imageEditLayoutEditorPublish, @NonNull AppCompatImageView ivBack,
      @NonNull EditAspectRatioButton ivRatio, @NonNull LinearLayout llTopRight,
      @NonNull MaterialButton mbtnEditorPublishPicturePublish, @NonNull View removeLine,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTopTitle,
      @NonNull RecyclerView rvEditPicPreview, @NonNull Space spaceEdit,
      @NonNull TextView tvTapToType, @NonNull NoScrollViewPager vp2EditPic) {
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
    this.etDescribe = etDescribe;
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
    this.rvEditPicPreview = rvEditPicPreview;
    this.spaceEdit = spaceEdit;
    this.tvTapToType = tvTapToType;
    this.vp2EditPic = vp2EditPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root, the same instance as clEditorPublishRoot.
    return rootView;
  }

  @NonNull
  public static LayoutEditorPublishPictureFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPublishPictureFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that root is the layout's own root, which bind
    // needs; with true, LayoutInflater.inflate would return the parent instead. The parent still
    // supplies layout params, and the add below attaches the view explicitly.
    View root = inflater.inflate(R.layout.layout_editor_publish_picture_fragment_new, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorPublishPictureFragmentNewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup leaves this labeled block on null, and reaching its return means every required
    // view was found. The lookup order decides which ID is reported when several are absent, since
    // only the first missing one is named.
    missingId: {
      id = R.id.btn_editor_add_sticker;
      // findChildViewById searches beneath rootView rather than rootView itself and returns null
      // when no view has the ID; its generic return type lets the result be assigned to the
      // field's class without a cast.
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

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root is this view, so it is cast instead of looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here, but only after the eight lookups above
      // have succeeded.
      ConstraintLayout clEditorPublishRoot = (ConstraintLayout) rootView;

      id = R.id.et_describe;
      TextView etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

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

      id = R.id.rl_Top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.rv_edit_pic_preview;
      RecyclerView rvEditPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvEditPicPreview == null) {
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

      id = R.id.vp2_edit_pic;
      NoScrollViewPager vp2EditPic = ViewBindings.findChildViewById(rootView, id);
      if (vp2EditPic == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the first two arguments are the same
      // object.
      return new LayoutEditorPublishPictureFragmentNewBinding((ConstraintLayout) rootView,
          btnEditorAddSticker, btnEditorLightEdit, btnEditorPublishFilter, btnEditorPublishLive,
          btnEditorPublishOrginVoice, btnEditorPublishPictureMusic, btnEditorPublishPictureText,
          clContainer, clEditorPublishRoot, etDescribe, flEditorLightContainer, flEditorRemove,
          groupBottom, guideline, guidelinebottom, imageEditLayoutEditorPublish, ivBack, ivRatio,
          llTopRight, mbtnEditorPublishPicturePublish, removeLine, rlBottom, rlTopTitle,
          rvEditPicPreview, spaceEdit, tvTapToType, vp2EditPic);
    }
    // Converts the numeric ID into its resource name for the message. For example, if the
    // guideline is absent, the twelve lookups before it succeed, id is R.id.guideline at the
    // break, and the message ends with a name of the form package:id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
