/*
 * Binds layout fragment_now_camera_kit, whose root is itself a CameraLayout, along with one
 * required FocusLayout child found by ID. The root is cast rather than looked up, so only the
 * focus view can trigger the missing-view error.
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

public final class FragmentNowCameraKitBinding implements ViewBinding {
  @NonNull
  private final CameraLayout rootView;

  /**
   * Same object as rootView; both fields point at the root CameraLayout.
   */
  @NonNull
  public final CameraLayout nowCameraLayout;

  @NonNull
  public final FocusLayout nowFocusView;

  private FragmentNowCameraKitBinding(@NonNull CameraLayout rootView,
      @NonNull CameraLayout nowCameraLayout, @NonNull FocusLayout nowFocusView) {
    this.rootView = rootView;
    this.nowCameraLayout = nowCameraLayout;
    this.nowFocusView = nowFocusView;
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
    // The inflater never attaches here; attachment, when asked for, goes through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_now_camera_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowCameraKitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CameraLayout throws ClassCastException here, before any ID lookup
      // runs.
      CameraLayout nowCameraLayout = (CameraLayout) rootView;

      id = R.id.now_focus_view;
      // Searches below the root for now_focus_view; a null result sends control to the throw with
      // id holding that ID.
      FocusLayout nowFocusView = ViewBindings.findChildViewById(rootView, id);
      if (nowFocusView == null) {
        break missingId;
      }

      return new FragmentNowCameraKitBinding((CameraLayout) rootView, nowCameraLayout,
          nowFocusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
