/*
 * Binds the camera kit layout, whose root is itself a CameraLayout with a FocusLayout child. bind
 * casts the root, finds the focus view by ID and either builds the binding or throws naming the
 * missing ID; inflate creates the tree first and then calls bind.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.widget.FocusLayout;

public final class FragmentCameraKitBinding implements ViewBinding {
  @NonNull
  private final CameraLayout rootView;

  @NonNull
  public final CameraLayout cameraLayout;

  @NonNull
  public final FocusLayout focusView;

  private FragmentCameraKitBinding(@NonNull CameraLayout rootView,
      @NonNull CameraLayout cameraLayout, @NonNull FocusLayout focusView) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public CameraLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the return value; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_camera_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraKitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.

    CameraLayout cameraLayout = (CameraLayout) rootView;

    int id;
    missingId: {
      // Only the focus view is looked up; the camera layout needs no lookup because it is the
      // root.
      id = R.id.focus_view;
      FocusLayout focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      // rootView and cameraLayout are the same object, so getRoot and the cameraLayout field give
      // one view.
      return new FragmentCameraKitBinding((CameraLayout) rootView, cameraLayout, focusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
