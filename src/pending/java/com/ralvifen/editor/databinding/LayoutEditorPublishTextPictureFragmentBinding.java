/*
 * Wraps the layout_editor_publish_text_picture_fragment view tree in a holder of public final view
 * fields, each resolved once by id. Its lookups mostly match those of the picture-fragment holder,
 * but it drops et_describe and rv_edit_pic_preview and adds a select layout, a RoundImageView, a
 * second RecyclerView and an extra plain view. Both inflate methods end in bind, which walks the
 * ids in a fixed order and either builds the holder through the constructor or throws on the first
 * id it cannot find. Callers that already hold an inflated root can call bind directly.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.common.view.EditAspectRatioButton;
import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.ImageEditLayout;
import com.ralvifen.editor.image.view.NoScrollViewPager;
import com.github.xiaofeidev.round.RoundImageView;
import com.google.android.material.button.MaterialButton;

import unnamed.RootBinding;

/**
 * Holds references only; fields are assigned once in the constructor and never change afterwards.
 */
public final class LayoutEditorPublishTextPictureFragmentBinding implements RootBinding {
  /**
   * Returned by getRoot and, when bind builds the holder, the very same object as rootLayout.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView btnEditorAddSticker;

  public final TextView btnEditorLightEdit;

  public final AppCompatImageView btnEditorPublishFilter;

  public final AppCompatImageView btnEditorPublishLive;

  public final AppCompatImageView btnEditorPublishOrginVoice;

  public final AppCompatImageView btnEditorPublishPictureMusic;

  public final AppCompatImageView btnEditorPublishPictureText;

  public final ConstraintLayout clContainer;

  /**
   * Filled by bind from the cast root itself, so it aliases rootView rather than naming a separate
   * child view.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout clSelectLayout;

  public final FrameLayout flEditorLightContainer;

  public final FrameLayout flEditorRemove;

  public final Group groupBottom;

  public final Guideline guideline;

  public final Guideline guidelineBottom;

  public final ImageEditLayout imageEditLayout;

  public final AppCompatImageView ivBack;

  public final EditAspectRatioButton ivRatio;

  /**
   * Typed as the RoundImageView class from the com.github.xiaofeidev.round package, so the view
   * under this id must be that class or a subclass for the lookup in bind to succeed.
   */
  public final RoundImageView ivSelectGalleryImage;

  public final LinearLayout llTopRight;

  public final MaterialButton mbtnEditorPublishPicturePublish;

  public final View removeLine;

  public final RelativeLayout rlBottom;

  public final RelativeLayout rlTopTitle;

  public final RecyclerView rvSelectColorImage;

  public final Space spaceEdit;

  public final TextView tvTapToType;

  public final View vSelectGalleryImageLine;

  public final NoScrollViewPager vp2EditPic;

  /**
   * Accepts every view as given with no null checks; only bind guarantees the arguments are
   * present, so direct callers must supply non-null views themselves.
   */
  public LayoutEditorPublishTextPictureFragmentBinding(ConstraintLayout rootView,
      AppCompatImageView btnEditorAddSticker, TextView btnEditorLightEdit,
      AppCompatImageView btnEditorPublishFilter,
      AppCompatImageView btnEditorPublishLive,
      AppCompatImageView btnEditorPublishOrginVoice,
      AppCompatImageView btnEditorPublishPictureMusic,
      AppCompatImageView btnEditorPublishPictureText,
      ConstraintLayout clContainer, ConstraintLayout rootLayout,
      ConstraintLayout clSelectLayout, FrameLayout flEditorLightContainer,
      FrameLayout flEditorRemove, Group groupBottom, Guideline guideline,
      Guideline guidelineBottom, ImageEditLayout imageEditLayout,
      AppCompatImageView ivBack, EditAspectRatioButton ivRatio,
      RoundImageView ivSelectGalleryImage, LinearLayout llTopRight,
      MaterialButton mbtnEditorPublishPicturePublish, View removeLine,
      RelativeLayout rlBottom, RelativeLayout rlTopTitle,
      RecyclerView rvSelectColorImage, Space spaceEdit,
      TextView tvTapToType, View vSelectGalleryImageLine,
      NoScrollViewPager vp2EditPic) {
    this.rootView = rootView;
    this.btnEditorAddSticker = btnEditorAddSticker;
    this.btnEditorLightEdit = btnEditorLightEdit;
    this.btnEditorPublishFilter = btnEditorPublishFilter;
    this.btnEditorPublishLive = btnEditorPublishLive;
    this.btnEditorPublishOrginVoice = btnEditorPublishOrginVoice;
    this.btnEditorPublishPictureMusic = btnEditorPublishPictureMusic;
    this.btnEditorPublishPictureText = btnEditorPublishPictureText;
    this.clContainer = clContainer;
    this.rootLayout = rootLayout;
    this.clSelectLayout = clSelectLayout;
    this.flEditorLightContainer = flEditorLightContainer;
    this.flEditorRemove = flEditorRemove;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.imageEditLayout = imageEditLayout;
    this.ivBack = ivBack;
    this.ivRatio = ivRatio;
    this.ivSelectGalleryImage = ivSelectGalleryImage;
    this.llTopRight = llTopRight;
    this.mbtnEditorPublishPicturePublish = mbtnEditorPublishPicturePublish;
    this.removeLine = removeLine;
    this.rlBottom = rlBottom;
    this.rlTopTitle = rlTopTitle;
    this.rvSelectColorImage = rvSelectColorImage;
    this.spaceEdit = spaceEdit;
    this.tvTapToType = tvTapToType;
    this.vSelectGalleryImageLine = vSelectGalleryImageLine;
    this.vp2EditPic = vp2EditPic;
  }

  /**
   * Fulfils RootBinding with the stored root, which matches rootLayout for any instance produced
   * by bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attachment, so the inflater builds no parent-specific layout params
   * for the root and its layout_* attributes have no effect.
   */
  public static LayoutEditorPublishTextPictureFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attachment is done by
   * parent.addView and a null parent throws NullPointerException there.
   */
  public static LayoutEditorPublishTextPictureFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false yields layout params that fit that parent
    // without attaching the root; inflating attached would return the parent, so addView below
    // attaches it and bind still receives the layout root.
    View root = inflater.inflate(R.layout.layout_editor_publish_text_picture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast rather than searched for, and its
   * subtree must contain all twenty-eight ids. findViewById looks at the view itself and then its
   * descendants and stops at the first match, so a repeated id may resolve to an unexpected view.
   */
  public static LayoutEditorPublishTextPictureFragmentBinding bind(View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Leaving this block by break skips the return and reaches the throw; normal completion always
    // returns, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.btn_editor_add_sticker;
      // The generic findViewById takes its type from this assignment, so a view found under the id
      // but of an incompatible class throws ClassCastException instead of being reported missing.
      AppCompatImageView btnEditorAddSticker = rootView.findViewById(id);
      if (btnEditorAddSticker == null) {
        break missingId;
      }

      id = R.id.btn_editor_light_edit;
      TextView btnEditorLightEdit = rootView.findViewById(id);
      if (btnEditorLightEdit == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_filter;
      AppCompatImageView btnEditorPublishFilter = rootView.findViewById(id);
      if (btnEditorPublishFilter == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_live;
      AppCompatImageView btnEditorPublishLive = rootView.findViewById(id);
      if (btnEditorPublishLive == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_orgin_voice;
      AppCompatImageView btnEditorPublishOrginVoice = rootView.findViewById(id);
      if (btnEditorPublishOrginVoice == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_picture_music;
      AppCompatImageView btnEditorPublishPictureMusic = rootView.findViewById(id);
      if (btnEditorPublishPictureMusic == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_picture_text;
      AppCompatImageView btnEditorPublishPictureText = rootView.findViewById(id);
      if (btnEditorPublishPictureText == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      // No lookup covers the root; this cast is what fails, with ClassCastException, when the root
      // is some other class.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // One of the four lookups not made by the picture-fragment holder; it comes after the root
      // cast, so if both cl_container and cl_select_layout are absent, cl_container is the one
      // reported.
      id = R.id.cl_select_layout;
      ConstraintLayout clSelectLayout = rootView.findViewById(id);
      if (clSelectLayout == null) {
        break missingId;
      }

      id = R.id.fl_editor_light_container;
      FrameLayout flEditorLightContainer = rootView.findViewById(id);
      if (flEditorLightContainer == null) {
        break missingId;
      }

      id = R.id.fl_editor_remove;
      FrameLayout flEditorRemove = rootView.findViewById(id);
      if (flEditorRemove == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = rootView.findViewById(id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The lowercase id guidelinebottom differs in case from the field guidelineBottom, so a
      // search for the field name will not lead to this id.
      id = R.id.guidelinebottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.imageEditLayout_editor_publish;
      ImageEditLayout imageEditLayout = rootView.findViewById(id);
      if (imageEditLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ratio;
      EditAspectRatioButton ivRatio = rootView.findViewById(id);
      if (ivRatio == null) {
        break missingId;
      }

      // A view with this id that is a plain ImageView rather than a RoundImageView fails with
      // ClassCastException here, not with the missing-view message.
      id = R.id.iv_select_gallery_image;
      RoundImageView ivSelectGalleryImage = rootView.findViewById(id);
      if (ivSelectGalleryImage == null) {
        break missingId;
      }

      id = R.id.ll_top_right;
      LinearLayout llTopRight = rootView.findViewById(id);
      if (llTopRight == null) {
        break missingId;
      }

      id = R.id.mbtn_editor_publish_picture_publish;
      MaterialButton mbtnEditorPublishPicturePublish = rootView.findViewById(id);
      if (mbtnEditorPublishPicturePublish == null) {
        break missingId;
      }

      id = R.id.removeLine;
      View removeLine = rootView.findViewById(id);
      if (removeLine == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // The uppercase T in rl_Top_title is part of the R field name, and those names are
      // case-sensitive, so the id must keep that exact spelling.
      id = R.id.rl_Top_title;
      RelativeLayout rlTopTitle = rootView.findViewById(id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.rv_select_color_image;
      RecyclerView rvSelectColorImage = rootView.findViewById(id);
      if (rvSelectColorImage == null) {
        break missingId;
      }

      id = R.id.space_edit;
      Space spaceEdit = rootView.findViewById(id);
      if (spaceEdit == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_type;
      TextView tvTapToType = rootView.findViewById(id);
      if (tvTapToType == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under this id passes the lookup.
      id = R.id.v_select_gallery_image_line;
      View vSelectGalleryImageLine = rootView.findViewById(id);
      if (vSelectGalleryImageLine == null) {
        break missingId;
      }

      // Final lookup; getting past it means all twenty-eight searches found a view.
      id = R.id.vp2_edit_pic;
      NoScrollViewPager vp2EditPic = rootView.findViewById(id);
      if (vp2EditPic == null) {
        break missingId;
      }

      // The cast root goes in twice, as rootView and rootLayout. Arguments are matched to the
      // constructor by position only, and many neighbours share a type, so reordering them would
      // still compile but would store views in the wrong fields.
      return new LayoutEditorPublishTextPictureFragmentBinding(rootLayout,
          btnEditorAddSticker, btnEditorLightEdit, btnEditorPublishFilter, btnEditorPublishLive,
          btnEditorPublishOrginVoice, btnEditorPublishPictureMusic, btnEditorPublishPictureText,
          clContainer, rootLayout, clSelectLayout, flEditorLightContainer, flEditorRemove,
          groupBottom, guideline, guidelineBottom, imageEditLayout, ivBack, ivRatio,
          ivSelectGalleryImage, llTopRight, mbtnEditorPublishPicturePublish, removeLine, rlBottom,
          rlTopTitle, rvSelectColorImage, spaceEdit, tvTapToType, vSelectGalleryImageLine,
          vp2EditPic);
    }
    // getResourceName converts the failing id into its package:type/entry name. For example, if
    // only v_select_gallery_image_line were absent, the message would end in a name whose entry
    // part is v_select_gallery_image_line.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers declare nothing and a layout
    // lacking any listed view fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
