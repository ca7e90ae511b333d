/*
 * Binds R.layout.fragment_now_camera_kit, whose root is itself a CameraLayout, and its single
 * required FocusLayout child. Inflating always ends in bind. bind casts the root and then looks up
 * the focus view by id, throwing with the resource name if it is absent.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.camera.R;
import com.ralvifen.camera.core.cameraview.CameraLayout;
import com.ralvifen.camera.widget.FocusLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentNowCameraKitBinding implements ViewBinding {
  @NonNull
  public final CameraLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CameraLayout cameraLayout;

  @NonNull
  public final FocusLayout focusView;

  public FragmentNowCameraKitBinding(@NonNull CameraLayout rootView,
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
  public static FragmentNowCameraKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowCameraKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_now_camera_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowCameraKitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast is not checked against an id, so a non-CameraLayout root throws
      // ClassCastException and never reaches the missing-view message.
      CameraLayout cameraLayout = (CameraLayout) rootView;

      // This is the only lookup, so a failure message can only ever name now_focus_view.
      id = R.id.now_focus_view;
      FocusLayout focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the camera layout.
      return new FragmentNowCameraKitBinding((CameraLayout) rootView, cameraLayout, focusView);
    }
    // id is always assigned before the only break, so it holds now_focus_view whenever this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
