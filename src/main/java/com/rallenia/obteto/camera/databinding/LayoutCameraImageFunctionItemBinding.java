/*
 * Binds layout layout_camera_image_function_item, a LinearLayout root with an icon image view and
 * a name text view, to two typed fields. inflate builds the tree and calls bind, which looks up
 * the icon first and then the name, throwing on the first one missing.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;

public final class LayoutCameraImageFunctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCameraFunctionItemIcon;

  @NonNull
  public final AppCompatTextView tvCameraFunctionItemName;

  /**
   * Private; bind is its only caller and passes views already checked to be non-null.
   */
  private LayoutCameraImageFunctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCameraFunctionItemIcon,
      @NonNull AppCompatTextView tvCameraFunctionItemName) {
    this.rootView = rootView;
    this.ivCameraFunctionItemIcon = ivCameraFunctionItemIcon;
    this.tvCameraFunctionItemName = tvCameraFunctionItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraImageFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraImageFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only drives layout params; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_camera_image_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraImageFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id left at that view's ID; if neither child exists, only
    // iv_camera_function_item_icon is reported.
    missingId: {
      id = R.id.iv_camera_function_item_icon;
      AppCompatImageView ivCameraFunctionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFunctionItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_camera_function_item_name;
      AppCompatTextView tvCameraFunctionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraFunctionItemName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new LayoutCameraImageFunctionItemBinding((LinearLayout) rootView, ivCameraFunctionItemIcon,
          tvCameraFunctionItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
