/*
 * Wraps R.layout.main_fragment_camera_permission_light in an object holding its four identified
 * children as public final fields. It uses the same ids and field types as the non-light
 * permission binding but inflates a different layout resource. inflate builds the tree, and bind
 * resolves all four children before calling the private constructor. If a child is absent, bind
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainFragmentCameraPermissionLightBinding implements ViewBinding {
  /**
   * Same object bind receives, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPermissionClose;

  @NonNull
  public final TextView tvPermissionButton;

  @NonNull
  public final TextView tvPermissionContent;

  @NonNull
  public final TextView tvPermissionTitle;

  private MainFragmentCameraPermissionLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPermissionClose, @NonNull TextView tvPermissionButton,
      @NonNull TextView tvPermissionContent, @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivPermissionClose = ivPermissionClose;
    this.tvPermissionButton = tvPermissionButton;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCameraPermissionLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCameraPermissionLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent. Attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_camera_permission_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCameraPermissionLightBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_permission_close;
      // Looks only below rootView; a view here with the right id but an unrelated class throws
      // ClassCastException on assignment.
      AppCompatImageView ivPermissionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionClose == null) {
        break missingId;
      }

      id = R.id.tv_permission_button;
      TextView tvPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionButton == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      TextView tvPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Runs only after all four children are found; it throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new MainFragmentCameraPermissionLightBinding((ConstraintLayout) rootView,
          ivPermissionClose, tvPermissionButton, tvPermissionContent, tvPermissionTitle);
    }
    // Example: with the close icon and the button found but tv_permission_content absent, id holds
    // R.id.tv_permission_content and tv_permission_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
