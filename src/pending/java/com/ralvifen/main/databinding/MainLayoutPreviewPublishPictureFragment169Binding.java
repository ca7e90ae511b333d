/*
 * Binds the views of the main_layout_preview_publish_picture_fragment_16_9 layout to typed final
 * fields so callers can reach them without lookups of their own. Both inflate overloads load the
 * layout and pass its root to bind. bind finds each required child by ID, casts the root, and
 * hands every reference to the constructor. bind can also be called directly on a root that was
 * inflated elsewhere. The binding only holds references, so it is useful only while that view tree
 * is in use.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.editor.image.view.ImageEditLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutPreviewPublishPictureFragment169Binding implements ViewBinding {
  /**
   * When built by bind, this is the same object as constraintLayout, because both come from the
   * root passed in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final Space transparentSpace;

  /**
   * This is not a child lookup: bind casts the root view itself, so it duplicates rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout editorRemoveFrame;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageEditLayout editPublishLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Stores each reference as given; nothing here checks for null or checks that the views share
   * one tree.
   */
  public MainLayoutPreviewPublishPictureFragment169Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sendButton, @NonNull Space transparentSpace,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout editorRemoveFrame,
      @NonNull Guideline guideline, @NonNull ImageEditLayout editPublishLayout,
      @NonNull AppCompatImageView backIcon) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.transparentSpace = transparentSpace;
    this.constraintLayout = constraintLayout;
    this.editorRemoveFrame = editorRemoveFrame;
    this.guideline = guideline;
    this.editPublishLayout = editPublishLayout;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutPreviewPublishPictureFragment169Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so the root has no
    // container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutPreviewPublishPictureFragment169Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while the attach happens separately below; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_layout_preview_publish_picture_fragment_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutPreviewPublishPictureFragment169Binding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if
    // btn_gallery_im_send and iv_back were both absent, the message would name only
    // btn_gallery_im_send.
    missingId: {
      id = R.id.btn_gallery_im_send;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.camera_transparent_space;
      Space transparentSpace = rootView.findViewById(id);
      if (transparentSpace == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before
      // fl_editor_remove and the later IDs are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fl_editor_remove;
      FrameLayout editorRemoveFrame = rootView.findViewById(id);
      if (editorRemoveFrame == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageEditLayout_editor_publish;
      ImageEditLayout editPublishLayout = rootView.findViewById(id);
      if (editPublishLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null.
      return new MainLayoutPreviewPublishPictureFragment169Binding((ConstraintLayout) rootView,
          sendButton, transparentSpace, constraintLayout, editorRemoveFrame, guideline,
          editPublishLayout, backIcon);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
