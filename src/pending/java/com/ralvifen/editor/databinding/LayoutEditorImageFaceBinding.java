/*
 * Binds the layout_editor_image_face layout, exposing its RecyclerView and NumberSeekBar under a
 * ConstraintLayout root. bind first requires an included bottom bar and checks it through
 * LayoutEditorImageBottomBarBinding.bind. It then looks up the other two views. Any missing id,
 * including one inside the bottom bar, ends the call with a NullPointerException naming it.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.common.view.NumberSeekBar;
import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorImageFaceBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvEditorFace;

  @NonNull
  public final NumberSeekBar seekbarEditorFace;

  public LayoutEditorImageFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditorImageBottomBarBinding bottomBarFace,
      @NonNull RecyclerView rcvEditorFace, @NonNull NumberSeekBar seekbarEditorFace) {
    this.rootView = rootView;
    this.rcvEditorFace = rcvEditorFace;
    this.seekbarEditorFace = seekbarEditorFace;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; attaching to parent happens by
    // addView only when asked.
    View root = inflater.inflate(R.layout.layout_editor_image_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom bar is checked first. If it, or one of its own views, is missing, the exception
      // names that id, and the list and seek bar are never looked up.
      id = R.id.bottom_editor_bar_face;
      View bottomBarFace = rootView.findViewById(id);
      if (bottomBarFace == null) {
        break missingId;
      }
      LayoutEditorImageBottomBarBinding binding_bottomBarFace = LayoutEditorImageBottomBarBinding.bind(bottomBarFace);

      id = R.id.rcv_editor_face;
      RecyclerView rcvEditorFace = rootView.findViewById(id);
      if (rcvEditorFace == null) {
        break missingId;
      }

      id = R.id.seekbar_editor_face;
      NumberSeekBar seekbarEditorFace = rootView.findViewById(id);
      if (seekbarEditorFace == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's root element has to be one.
      return new LayoutEditorImageFaceBinding((ConstraintLayout) rootView, binding_bottomBarFace,
          rcvEditorFace, seekbarEditorFace);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
