/*
 * Binds the camera screen layout, a ConstraintLayout root with two FrameLayout children. The root
 * doubles as the clCameraRoot field, so only the two frames are looked up by ID. bind throws
 * naming the first frame missing, and inflate creates the tree before calling bind.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;

public final class FragmentCameraNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCameraRoot;

  @NonNull
  public final FrameLayout flCameraKit;

  @NonNull
  public final FrameLayout flCameraUi;

  private FragmentCameraNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCameraRoot, @NonNull FrameLayout flCameraKit,
      @NonNull FrameLayout flCameraUi) {
    this.rootView = rootView;
    this.clCameraRoot = clCameraRoot;
    this.flCameraKit = flCameraKit;
    this.flCameraUi = flCameraUi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; when attachToParent
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_camera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.

    ConstraintLayout clCameraRoot = (ConstraintLayout) rootView;

    int id;
    // id holds the ID being searched, so a break reports the frame not found, checking
    // fl_camera_kit before fl_camera_ui.
    missingId: {
      id = R.id.fl_camera_kit;
      FrameLayout flCameraKit = ViewBindings.findChildViewById(rootView, id);
      if (flCameraKit == null) {
        break missingId;
      }

      id = R.id.fl_camera_ui;
      FrameLayout flCameraUi = ViewBindings.findChildViewById(rootView, id);
      if (flCameraUi == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and clCameraRoot, so both fields refer to one
      // ConstraintLayout.
      return new FragmentCameraNewBinding((ConstraintLayout) rootView, clCameraRoot, flCameraKit,
          flCameraUi);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
