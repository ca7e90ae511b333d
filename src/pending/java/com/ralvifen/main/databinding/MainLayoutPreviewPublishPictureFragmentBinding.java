/*
 * Binds the views of the main_layout_preview_publish_picture_fragment layout, with the same
 * fields, lookup order and failure handling as the _16_9 binding; the two differ only in the
 * layout resource they inflate. Either inflate overload loads the layout and sends the root to
 * bind. bind resolves six children by ID, takes the root itself as the ConstraintLayout field, and
 * builds the binding. A caller that already has the root can skip inflation and call bind
 * directly.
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

public final class MainLayoutPreviewPublishPictureFragmentBinding implements ViewBinding {
  /**
   * When built by bind, this refers to the same view as constraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final Space transparentSpace;

  /**
   * bind fills this by casting the root rather than searching below it.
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

  public MainLayoutPreviewPublishPictureFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static MainLayoutPreviewPublishPictureFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Using a null parent means the root's layout_ attributes are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutPreviewPublishPictureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; the actual attach is done
    // by addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_layout_preview_publish_picture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutPreviewPublishPictureFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // Every lookup records its ID in id before searching, so breaking out of this block reports
    // exactly the first absent view in the order listed here.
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

      // The cast comes before fl_editor_remove is looked up, so a wrong root type surfaces as
      // ClassCastException even when later IDs are also missing.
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

      // findViewById is generic, so a view of a different class under this ID throws
      // ClassCastException at the assignment instead of taking the missing-ID path.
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

      return new MainLayoutPreviewPublishPictureFragmentBinding((ConstraintLayout) rootView,
          sendButton, transparentSpace, constraintLayout, editorRemoveFrame, guideline,
          editPublishLayout, backIcon);
    }
    // The message carries the full resource name, for example the name of iv_back when that lookup
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
