/*
 * Binds the fragment_camera_kit layout, whose root is itself a CameraLayout, to that root and to a
 * FocusLayout found under it. inflate creates the tree and passes its root to bind. bind throws a
 * NullPointerException naming focus_view if that view is absent.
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

public final class FragmentCameraKitBinding implements ViewBinding {
  /**
   * rootView and cameraLayout hold the same object, because bind passes the one cast root for
   * both.
   */
  @NonNull
  public final CameraLayout rootView;

  @NonNull
  public final CameraLayout cameraLayout;

  @NonNull
  public final FocusLayout focusView;

  public FragmentCameraKitBinding(@NonNull CameraLayout rootView,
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

  /**
   * The inflater never attaches, so bind receives the CameraLayout root itself. attachToParent set
   * to true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentCameraKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraKitBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id still set.
    int id;
    // The root is cast before any lookup and needs no id, so a root of another class throws
    // ClassCastException before focus_view is searched for.
    missingId: {
      CameraLayout cameraLayout = (CameraLayout) rootView;

      id = R.id.focus_view;
      FocusLayout focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      return new FragmentCameraKitBinding((CameraLayout) rootView, cameraLayout, focusView);
    }
    // id can only be R.id.focus_view here, because that is the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
