/*
 * Binds layout fragment_normal_mode_container, whose ConstraintLayout root holds three required
 * children: a CameraLayout, a FrameLayout and a FocusLayout. inflate builds the tree and calls
 * bind. bind resolves the children in that order and throws on the first one missing, so a
 * returned binding has all three.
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
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.widget.FocusLayout;

public final class FragmentNormalModeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraLayout cameraLayout;

  @NonNull
  public final FrameLayout flModeContainer;

  @NonNull
  public final FocusLayout focusView;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private FragmentNormalModeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraLayout cameraLayout, @NonNull FrameLayout flModeContainer,
      @NonNull FocusLayout focusView) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.flModeContainer = flModeContainer;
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
    // Parent, if given, only shapes the layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_normal_mode_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalModeContainerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to the absent view. For example, a
    // layout lacking focus_view passes the first two checks and reports R.id.focus_view.
    missingId: {
      id = R.id.camera_layout;
      CameraLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.fl_mode_container;
      FrameLayout flModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flModeContainer == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusLayout focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentNormalModeContainerBinding((ConstraintLayout) rootView, cameraLayout,
          flModeContainer, focusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
