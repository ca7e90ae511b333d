/*
 * Binds the layout_camera_zoom layout. Its root RelativeLayout also serves as the hint container,
 * and the class holds that root together with the hint's text view. Instances come from inflate or
 * bind, and bind throws if the text view is missing.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;

/**
 * 拉远拉近提示View
 */
public final class LayoutCameraZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself rather than looking up a child, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout rvCameraZoom;

  @NonNull
  public final TextView tvCameraZoom;

  private LayoutCameraZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rvCameraZoom, @NonNull TextView tvCameraZoom) {
    this.rootView = rootView;
    this.rvCameraZoom = rvCameraZoom;
    this.tvCameraZoom = tvCameraZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size layout params for it; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_camera_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraZoomBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      RelativeLayout rvCameraZoom = (RelativeLayout) rootView;

      // The text view is the only lookup; if it is absent, the break leads to an exception naming
      // its resource.
      id = R.id.tv_camera_zoom;
      TextView tvCameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraZoom == null) {
        break missingId;
      }

      return new LayoutCameraZoomBinding((RelativeLayout) rootView, rvCameraZoom, tvCameraZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
