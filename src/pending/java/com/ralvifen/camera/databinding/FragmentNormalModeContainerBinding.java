/*
 * Binds R.layout.fragment_normal_mode_container to typed fields for its ConstraintLayout root and
 * three required children: a CameraLayout, a FrameLayout mode container and a FocusLayout.
 * Inflating always ends in bind. bind looks the children up in a fixed order and throws with the
 * resource name of the first one not found, so a returned binding always has all three fields
 * non-null.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.camera.R;
import com.ralvifen.camera.core.cameraview.CameraLayout;
import com.ralvifen.camera.widget.FocusLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentNormalModeContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraLayout cameraLayout;

  /**
   * Filled from R.id.fl_mode_container; the field name does not match the id name.
   */
  @NonNull
  public final FrameLayout modeContainer;

  @NonNull
  public final FocusLayout focusView;

  public FragmentNormalModeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraLayout cameraLayout, @NonNull FrameLayout modeContainer,
      @NonNull FocusLayout focusView) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.modeContainer = modeContainer;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalModeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalModeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; parent, when given, only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_normal_mode_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalModeContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_layout;
      CameraLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      // Checked second; if both this view and camera_layout are missing, the error names
      // camera_layout because it fails first.
      id = R.id.fl_mode_container;
      FrameLayout modeContainer = rootView.findViewById(id);
      if (modeContainer == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusLayout focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a wrong root type surfaces only once every
      // child has been found.
      return new FragmentNormalModeContainerBinding((ConstraintLayout) rootView, cameraLayout,
          modeContainer, focusView);
    }
    // Resolves the id from the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
