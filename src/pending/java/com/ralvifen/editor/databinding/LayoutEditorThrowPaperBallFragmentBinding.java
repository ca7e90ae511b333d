/*
 * Gives typed access to eleven child views of the layout_editor_throw_paper_ball_fragment layout:
 * buttons, frame containers, an image editing layout, a constraint Group and a text view. Both
 * inflate overloads pass the new view to bind. bind resolves each required id under the root in
 * turn and throws naming the first one that is absent. contentLayout is not looked up but is the
 * root itself, so it and rootView always refer to the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;

import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.ImageEditLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorThrowPaperBallFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton throwButton;

  @NonNull
  public final AppCompatImageView addStickerButton;

  @NonNull
  public final AppCompatImageView addTextButton;

  @NonNull
  public final AppCompatImageView publishPictureButton;

  @NonNull
  public final FrameLayout childContainer;

  /**
   * Same object as rootView; bind fills it by casting the root rather than searching for an id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout removeLayout;

  /**
   * A ConstraintLayout Group holds ids of other views rather than children, so changing its
   * visibility changes the views it references.
   */
  @NonNull
  public final Group paperBallEditGroup;

  @NonNull
  public final ImageEditLayout imageEditLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout thumbLayout;

  @NonNull
  public final TextView alarmTypeText;

  /**
   * Stores the arguments as given; bind passes the root for both rootView and contentLayout.
   */
  public LayoutEditorThrowPaperBallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton throwButton, @NonNull AppCompatImageView addStickerButton,
      @NonNull AppCompatImageView addTextButton,
      @NonNull AppCompatImageView publishPictureButton, @NonNull FrameLayout childContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout removeLayout,
      @NonNull Group paperBallEditGroup, @NonNull ImageEditLayout imageEditLayout,
      @NonNull AppCompatImageView backButton, @NonNull FrameLayout thumbLayout,
      @NonNull TextView alarmTypeText) {
    this.rootView = rootView;
    this.throwButton = throwButton;
    this.addStickerButton = addStickerButton;
    this.addTextButton = addTextButton;
    this.publishPictureButton = publishPictureButton;
    this.childContainer = childContainer;
    this.contentLayout = contentLayout;
    this.removeLayout = removeLayout;
    this.paperBallEditGroup = paperBallEditGroup;
    this.imageEditLayout = imageEditLayout;
    this.backButton = backButton;
    this.thumbLayout = thumbLayout;
    this.alarmTypeText = alarmTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorThrowPaperBallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorThrowPaperBallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the fragment layout itself, while a given
    // parent still sizes its layout params. The view is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_throw_paper_ball_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorThrowPaperBallFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. A view found under this id whose
      // class differs from the local variable fails with ClassCastException rather than taking the
      // missing-view path.
      id = R.id.btn_edit_paper_ball_throw;
      MaterialButton throwButton = rootView.findViewById(id);
      if (throwButton == null) {
        break missingId;
      }

      id = R.id.btn_editor_paper_ball_add_sticker;
      AppCompatImageView addStickerButton = rootView.findViewById(id);
      if (addStickerButton == null) {
        break missingId;
      }

      id = R.id.btn_editor_paper_ball_add_text;
      AppCompatImageView addTextButton = rootView.findViewById(id);
      if (addTextButton == null) {
        break missingId;
      }

      id = R.id.btn_editor_publish_picture_rview;
      AppCompatImageView publishPictureButton = rootView.findViewById(id);
      if (publishPictureButton == null) {
        break missingId;
      }

      id = R.id.child_container;
      FrameLayout childContainer = rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      // The root serves as the content layout, so no lookup or null check is needed and id is left
      // unchanged.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fl_editor_remove;
      FrameLayout removeLayout = rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.group_paper_ball_edit;
      Group paperBallEditGroup = rootView.findViewById(id);
      if (paperBallEditGroup == null) {
        break missingId;
      }

      id = R.id.imageEditLayout_editor_publish;
      ImageEditLayout imageEditLayout = rootView.findViewById(id);
      if (imageEditLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_thumb_image;
      FrameLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView alarmTypeText = rootView.findViewById(id);
      if (alarmTypeText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new LayoutEditorThrowPaperBallFragmentBinding((ConstraintLayout) rootView, throwButton,
          addStickerButton, addTextButton, publishPictureButton, childContainer, contentLayout,
          removeLayout, paperBallEditGroup, imageEditLayout, backButton, thumbLayout, alarmTypeText);
    }
    // id is the value set just before the failing lookup, e.g. R.id.iv_back if every view before
    // the back button exists. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
