/*
 * Inflates and binds the editor publishing screen for text and picture posts, resolving each of
 * its child views once and holding them in final public fields so callers avoid repeated
 * findViewById calls. Both inflate overloads end in bind, and bind is the only code that calls the
 * private constructor. bind looks up the children one by one in a fixed order and stops at the
 * first id that is absent. It reports that id's resource name in a NullPointerException instead of
 * returning a partly filled binding.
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

import com.github.xiaofeidev.round.RoundImageView;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.common.view.EditAspectRatioButton;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.ImageEditLayout;
import com.ralvifen.local.widget.NoScrollViewPager;

/**
 * A binding object is immutable once built: every field is final and assigned once. It stays tied
 * to the single view tree it was bound from, so a fresh inflate or bind is needed for a new tree.
 */
public final class LayoutEditorPublishTextPictureFragmentBinding implements ViewBinding {
  /**
   * This holds the same object as clEditorPublishRoot, because bind passes the root view to both
   * constructor parameters.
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
   * This is not found by id. bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clEditorPublishRoot;

  @NonNull
  public final ConstraintLayout clSelectLayout;

  @NonNull
  public final FrameLayout flEditorLightContainer;

  @NonNull
  public final FrameLayout flEditorRemove;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself. Changing its visibility changes
   * the visibility of the views it references in the layout.
   */
  @NonNull
  public final Group groupBottom;

  /**
   * Guideline is a positioning aid for constraints and is never drawn. Both guideline fields exist
   * only so code can read or move those anchors.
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
  public final RoundImageView ivSelectGalleryImage;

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
  public final RecyclerView rvSelectColorImage;

  /**
   * Space is an empty view that only takes up room in the layout.
   */
  @NonNull
  public final Space spaceEdit;

  @NonNull
  public final TextView tvTapToType;

  @NonNull
  public final View vSelectGalleryImageLine;

  /**
   * The field is typed as NoScrollViewPager, so the lookup in bind relies on the layout declaring
   * that class for this id.
   */
  @NonNull
  public final NoScrollViewPager vp2EditPic;

  /**
   * Private, so instances come only from bind. Many parameters share a type (seven image and
   * button views, several ConstraintLayouts), so swapping two arguments would still compile but
   * bind fields to the wrong views. The argument order in bind must match this list exactly.
   */
  private LayoutEditorPublishTextPictureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEditorAddSticker, @NonNull TextView btnEditorLightEdit,
      @NonNull AppCompatImageView btnEditorPublishFilter,
      @NonNull AppCompatImageView btnEditorPublishLive,
      @NonNull AppCompatImageView btnEditorPublishOrginVoice,
      @NonNull AppCompatImageView btnEditorPublishPictureMusic,
      @NonNull AppCompatImageView btnEditorPublishPictureText, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clEditorPublishRoot, @NonNull ConstraintLayout clSelectLayout,
      @NonNull FrameLayout flEditorLightContainer, @NonNull FrameLayout flEditorRemove,
      @NonNull Group groupBottom, @NonNull Guideline guideline, @NonNull Guideline guidelinebottom,
      @NonNull ImageEditLayout imageEditLayoutEditorPublish, @NonNull AppCompatImageView ivBack,
      @NonNull EditAspectRatioButton ivRatio, @NonNull RoundImageView ivSelectGalleryImage,
      @NonNull LinearLayout llTopRight, @NonNull MaterialButton mbtnEditorPublishPicturePublish,
      @NonNull View removeLine, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTopTitle, @NonNull RecyclerView rvSelectColorImage,
      @NonNull Space spaceEdit, @NonNull TextView tvTapToType,
      @NonNull View vSelectGalleryImageLine, @NonNull NoScrollViewPager vp2EditPic) {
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
    this.clSelectLayout = clSelectLayout;
    this.flEditorLightContainer = flEditorLightContainer;
    this.flEditorRemove = flEditorRemove;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.guidelinebottom = guidelinebottom;
    this.imageEditLayoutEditorPublish = imageEditLayoutEditorPublish;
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
   * The return type is narrowed from View to ConstraintLayout, which lets callers use the root's
   * layout API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree has no parent to build layout params
   * from. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutEditorPublishTextPictureFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPublishTextPictureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater still uses it to create
    // matching layout params. It returns the inflated root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.layout_editor_publish_text_picture_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added only after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, for example one a fragment inflated itself. The cast at
   * the end throws ClassCastException if rootView is not a ConstraintLayout. Each field is looked
   * up only among the root's descendants via ViewBindings.findChildViewById.
   */
  @NonNull
  public static LayoutEditorPublishTextPictureFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // A labelled block lets each failed lookup jump straight to the error path with a plain break,
    // with no flags or nested ifs.
    missingId: {
      // id is set just before each lookup, so after a break it names exactly the view that was not
      // found.
      id = R.id.btn_editor_add_sticker;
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

      // findChildViewById searches only below the root and would not match the root itself, so the
      // root is taken directly. It cannot be missing and needs no null check.
      ConstraintLayout clEditorPublishRoot = (ConstraintLayout) rootView;

      id = R.id.cl_select_layout;
      ConstraintLayout clSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLayout == null) {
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

      id = R.id.iv_select_gallery_image;
      RoundImageView ivSelectGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectGalleryImage == null) {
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

      id = R.id.rv_select_color_image;
      RecyclerView rvSelectColorImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectColorImage == null) {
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

      id = R.id.v_select_gallery_image_line;
      View vSelectGalleryImageLine = ViewBindings.findChildViewById(rootView, id);
      if (vSelectGalleryImageLine == null) {
        break missingId;
      }

      id = R.id.vp2_edit_pic;
      NoScrollViewPager vp2EditPic = ViewBindings.findChildViewById(rootView, id);
      if (vp2EditPic == null) {
        break missingId;
      }

      // rootView is passed as both the private root and, through clEditorPublishRoot, the public
      // field. Both refer to the same view.
      return new LayoutEditorPublishTextPictureFragmentBinding((ConstraintLayout) rootView,
          btnEditorAddSticker, btnEditorLightEdit, btnEditorPublishFilter, btnEditorPublishLive,
          btnEditorPublishOrginVoice, btnEditorPublishPictureMusic, btnEditorPublishPictureText,
          clContainer, clEditorPublishRoot, clSelectLayout, flEditorLightContainer, flEditorRemove,
          groupBottom, guideline, guidelinebottom, imageEditLayoutEditorPublish, ivBack, ivRatio,
          ivSelectGalleryImage, llTopRight, mbtnEditorPublishPicturePublish, removeLine, rlBottom,
          rlTopTitle, rvSelectColorImage, spaceEdit, tvTapToType, vSelectGalleryImageLine,
          vp2EditPic);
    }
    // Reached only through a break, with id holding the first absent view. For example, if every
    // lookup before rl_Top_title succeeds and that one fails, the message names rl_Top_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
