/*
 * Binds the filter controller layout, a ConstraintLayout root with a bottom ConstraintLayout, a
 * SwitchNumberImageView, a close image and a RecyclerView. inflate builds the view tree and hands
 * it to bind. bind looks up the four children by ID in order and throws on the first one absent.
 * Otherwise the private constructor stores them as final fields tied to that one tree.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.widget.SwitchNumberImageView;

public final class FragmentCameraFilterControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final SwitchNumberImageView cameraFilterTakePicture;

  @NonNull
  public final AppCompatImageView ivCameraFilterClose;

  @NonNull
  public final RecyclerView rcvCameraFilterEffect;

  private FragmentCameraFilterControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull SwitchNumberImageView cameraFilterTakePicture,
      @NonNull AppCompatImageView ivCameraFilterClose,
      @NonNull RecyclerView rcvCameraFilterEffect) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cameraFilterTakePicture = cameraFilterTakePicture;
    this.ivCameraFilterClose = ivCameraFilterClose;
    this.rcvCameraFilterEffect = rcvCameraFilterEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraFilterControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_filter_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraFilterControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out leaves it at the missing view's ID for the
    // message below.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camera_filter_take_picture;
      // The custom SwitchNumberImageView type is inferred from the assignment, so a plain view
      // under this ID throws ClassCastException.
      SwitchNumberImageView cameraFilterTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterTakePicture == null) {
        break missingId;
      }

      id = R.id.iv_camera_filter_close;
      AppCompatImageView ivCameraFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFilterClose == null) {
        break missingId;
      }

      id = R.id.rcv_camera_filter_effect;
      RecyclerView rcvCameraFilterEffect = ViewBindings.findChildViewById(rootView, id);
      if (rcvCameraFilterEffect == null) {
        break missingId;
      }

      // Unchecked cast: the layout's top element must be a ConstraintLayout.
      return new FragmentCameraFilterControllerBinding((ConstraintLayout) rootView, bottomView,
          cameraFilterTakePicture, ivCameraFilterClose, rcvCameraFilterEffect);
    }
    // Turns the ID into its package:id/entry name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
