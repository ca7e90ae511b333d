/*
 * Binds the twelve views of the layout_editor_throw_paper_ball_fragment layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves eleven of the views by ID and takes the twelfth, clEditorPublishRoot, from the root
 * itself. It either returns a holder with every field set or throws, so code using the fields
 * needs no null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.ImageEditLayout;

public final class LayoutEditorThrowPaperBallFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as clEditorPublishRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditPaperBallThrow;

  @NonNull
  public final AppCompatImageView btnEditorPaperBallAddSticker;

  @NonNull
  public final AppCompatImageView btnEditorPaperBallAddText;

  @NonNull
  public final AppCompatImageView btnEditorPublishPictureRview;

  @NonNull
  public final FrameLayout childContainer;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout clEditorPublishRoot;

  @NonNull
  public final FrameLayout flEditorRemove;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so showing or
   * hiding it changes several views at once.
   */
  @NonNull
  public final Group groupPaperBallEdit;

  @NonNull
  public final ImageEditLayout imageEditLayoutEditorPublish;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout layoutThumbImage;

  @NonNull
  public final TextView tvAlarmType;

  /**
   * Only bind calls this. It passes the root twice, once as rootView and once as
   * clEditorPublishRoot.
   */
  private LayoutEditorThrowPaperBallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditPaperBallThrow,
      @NonNull AppCompatImageView btnEditorPaperBallAddSticker,
      @NonNull AppCompatImageView btnEditorPaperBallAddText,
      @NonNull AppCompatImageView btnEditorPublishPictureRview,
      @NonNull FrameLayout childContainer, @NonNull ConstraintLayout clEditorPublishRoot,
      @NonNull FrameLayout flEditorRemove, @NonNull Group groupPaperBallEdit,
      @NonNull ImageEditLayout imageEditLayoutEditorPublish, @NonNull AppCompatImageView ivBack,
      @NonNull FrameLayout layoutThumbImage, @NonNull TextView tvAlarmType) {
    this.rootView = rootView;
    this.btnEditPaperBallThrow = btnEditPaperBallThrow;
    this.btnEditorPaperBallAddSticker = btnEditorPaperBallAddSticker;
    this.btnEditorPaperBallAddText = btnEditorPaperBallAddText;
    this.btnEditorPublishPictureRview = btnEditorPublishPictureRview;
    this.childContainer = childContainer;
    this.clEditorPublishRoot = clEditorPublishRoot;
    this.flEditorRemove = flEditorRemove;
    this.groupPaperBallEdit = groupPaperBallEdit;
    this.imageEditLayoutEditorPublish = imageEditLayoutEditorPublish;
    this.ivBack = ivBack;
    this.layoutThumbImage = layoutThumbImage;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorThrowPaperBallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout parameters derived from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorThrowPaperBallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only supplies layout parameters. Passing
    // attachToParent as true then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_throw_paper_ball_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorThrowPaperBallFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_edit_paper_ball_throw;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID;
      // that null is the only condition tested.
      MaterialButton btnEditPaperBallThrow = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPaperBallThrow == null) {
        break missingId;
      }

      id = R.id.btn_editor_paper_ball_add_sticker;
      AppCompatImageView btnEditorPaperBallAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPaperBallAddSticker == null) {
        break missingId;
      }

      id = R.id.btn_editor_paper_ball_add_text;
      AppCompatImageView btnEditorPaperBallAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPaperBallAddText == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_picture_rview;
      AppCompatImageView btnEditorPublishPictureRview = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorPublishPictureRview == null) {
        break missingId;
      }

      id = R.id.child_container;
      FrameLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      // This cast runs midway through the lookups, after child_container is found. A root that is
      // not a ConstraintLayout fails here with ClassCastException before fl_editor_remove is
      // checked.
      ConstraintLayout clEditorPublishRoot = (ConstraintLayout) rootView;

      id = R.id.fl_editor_remove;
      FrameLayout flEditorRemove = ViewBindings.findChildViewById(rootView, id);
      if (flEditorRemove == null) {
        break missingId;
      }

      id = R.id.group_paper_ball_edit;
      Group groupPaperBallEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupPaperBallEdit == null) {
        break missingId;
      }

      // For example, if imageEditLayout_editor_publish is absent, id is left at this value when
      // the break jumps out. The exception then names that entry, even though the seven earlier
      // lookups succeeded.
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

      id = R.id.layout_thumb_image;
      FrameLayout layoutThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbImage == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. This cast repeats the one done for
      // clEditorPublishRoot, so it cannot fail at this point.
      return new LayoutEditorThrowPaperBallFragmentBinding((ConstraintLayout) rootView,
          btnEditPaperBallThrow, btnEditorPaperBallAddSticker, btnEditorPaperBallAddText,
          btnEditorPublishPictureRview, childContainer, clEditorPublishRoot, flEditorRemove,
          groupPaperBallEdit, imageEditLayoutEditorPublish, ivBack, layoutThumbImage, tvAlarmType);
    }
    // getResourceName gives the full package:type/entry name of the ID, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
