/*
 * Wraps the view tree of the layout_editor_publish_picture_fragment_new resource in a holder that
 * exposes each looked-up view as a public final field. Callers either use an inflate method, which
 * inflates the layout and hands its root to bind, or call bind on a root they already have. bind
 * resolves every child by resource id in a fixed order. It then either builds the holder through
 * the constructor or throws as soon as one id finds nothing. The holder keeps no other state and
 * never searches the tree again, so its fields reflect the views present at bind time.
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
import com.google.android.material.button.MaterialButton;

import unnamed.RootBinding;

/**
 * Plain holder: the constructor sets every field once, nothing reassigns them, and the instance
 * neither detaches nor releases any view.
 */
public final class LayoutEditorPublishPictureFragmentNewBinding implements RootBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes this same object in as rootLayout
   * too.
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
   * Holds the same reference as rootView when built through bind, because bind fills both from the
   * one cast root rather than from a findViewById lookup.
   */
  public final ConstraintLayout rootLayout;

  public final TextView etDescribe;

  public final FrameLayout flEditorLightContainer;

  public final FrameLayout flEditorRemove;

  public final Group groupBottom;

  public final Guideline guideline;

  public final Guideline guidelineBottom;

  public final ImageEditLayout imageEditLayout;

  public final AppCompatImageView ivBack;

  public final EditAspectRatioButton ivRatio;

  public final LinearLayout llTopRight;

  public final MaterialButton mbtnEditorPublishPicturePublish;

  public final View removeLine;

  public final RelativeLayout rlBottom;

  public final RelativeLayout rlTopTitle;

  public final RecyclerView rvEditPicPreview;

  public final Space spaceEdit;

  public final TextView tvTapToType;

  public final NoScrollViewPager vp2EditPic;

  /**
   * Stores every view it is given without checking for null. bind guarantees that each argument is
   * non-null, so a caller that constructs the holder directly must ensure this itself.
   */
  public LayoutEditorPublishPictureFragmentNewBinding(ConstraintLayout rootView,
      AppCompatImageView btnEditorAddSticker, TextView btnEditorLightEdit,
      AppCompatImageView btnEditorPublishFilter,
      AppCompatImageView btnEditorPublishLive,
      AppCompatImageView btnEditorPublishOrginVoice,
      AppCompatImageView btnEditorPublishPictureMusic,
      AppCompatImageView btnEditorPublishPictureText,
      ConstraintLayout clContainer, ConstraintLayout rootLayout,
      TextView etDescribe, FrameLayout flEditorLightContainer,
      FrameLayout flEditorRemove, Group groupBottom,
      Guideline guideline, Guideline guidelineBottom,
      ImageEditLayout imageEditLayout, AppCompatImageView ivBack,
      EditAspectRatioButton ivRatio, LinearLayout llTopRight,
      MaterialButton mbtnEditorPublishPicturePublish, View removeLine,
      RelativeLayout rlBottom, RelativeLayout rlTopTitle,
      RecyclerView rvEditPicPreview, Space spaceEdit,
      TextView tvTapToType, NoScrollViewPager vp2EditPic) {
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
    this.etDescribe = etDescribe;
    this.flEditorLightContainer = flEditorLightContainer;
    this.flEditorRemove = flEditorRemove;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.imageEditLayout = imageEditLayout;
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

  /**
   * Satisfies RootBinding by returning the stored root, which is the same ConstraintLayout as
   * rootLayout whenever bind made this instance.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container
   * from which to build layout params, so the root's own layout_* attributes have no effect.
   */
  public static LayoutEditorPublishPictureFragmentNewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since the add goes through
   * parent.addView and a null parent would throw NullPointerException there.
   */
  public static LayoutEditorPublishPictureFragmentNewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root that suit that parent,
    // while false stops the inflater from attaching it. Inflating with attachment would return the
    // parent instead of the layout root, so the explicit addView below keeps bind working on the
    // root.
    View root = inflater.inflate(R.layout.layout_editor_publish_picture_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast below throws ClassCastException, and
   * its subtree must hold every id looked up. findViewById checks the view itself and then its
   * descendants and returns the first match, so a repeated id can resolve to an unexpected view.
   */
  public static LayoutEditorPublishPictureFragmentNewBinding bind(View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below;
    // completing the block always returns, so the throw is reached only through a break.
    missingId: {
      id = R.id.btn_editor_add_sticker;
      // findViewById infers its return type from the assignment target, so a view with this id but
      // an incompatible class throws ClassCastException here rather than being reported as
      // missing.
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

      // The root is cast directly, not searched for, so no id check covers it and a root of
      // another class fails here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.et_describe;
      TextView etDescribe = rootView.findViewById(id);
      if (etDescribe == null) {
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

      // The id guidelinebottom differs in case from the field guidelineBottom, so searching the
      // layout for the field name will not find this resource id.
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

      // rl_Top_title keeps its uppercase T, and R field names are case-sensitive, so an id spelled
      // rl_top_title in the layout would not match this lookup.
      id = R.id.rl_Top_title;
      RelativeLayout rlTopTitle = rootView.findViewById(id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.rv_edit_pic_preview;
      RecyclerView rvEditPicPreview = rootView.findViewById(id);
      if (rvEditPicPreview == null) {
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

      // Last of the twenty-six id lookups; reaching the return below means all of them succeeded.
      id = R.id.vp2_edit_pic;
      NoScrollViewPager vp2EditPic = rootView.findViewById(id);
      if (vp2EditPic == null) {
        break missingId;
      }

      // rootLayout is passed twice, as rootView and as rootLayout, so both fields reference the
      // one root. The arguments must follow the constructor's parameter order exactly, because
      // many neighbours share a type and a swap would still compile.
      return new LayoutEditorPublishPictureFragmentNewBinding(rootLayout,
          btnEditorAddSticker, btnEditorLightEdit, btnEditorPublishFilter, btnEditorPublishLive,
          btnEditorPublishOrginVoice, btnEditorPublishPictureMusic, btnEditorPublishPictureText,
          clContainer, rootLayout, etDescribe, flEditorLightContainer, flEditorRemove, groupBottom,
          guideline, guidelineBottom, imageEditLayout, ivBack, ivRatio, llTopRight,
          mbtnEditorPublishPicturePublish, removeLine, rlBottom, rlTopTitle, rvEditPicPreview,
          spaceEdit, tvTapToType, vp2EditPic);
    }
    // getResourceName turns the failing id back into its package:type/entry name for the message.
    // For example, if et_describe were absent, the message would end in a name whose entry part is
    // et_describe.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as an unchecked NullPointerException, so callers need no throws
    // clause and a broken layout fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
