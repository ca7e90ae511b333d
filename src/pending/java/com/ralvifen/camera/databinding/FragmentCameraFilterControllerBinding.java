/*
 * Binds the fragment_camera_filter_controller layout. inflate turns the layout into a view tree,
 * and bind finds four required views below its ConstraintLayout root. bind then returns a binding
 * whose fields point at those views. The first view bind cannot find ends the lookups and raises a
 * NullPointerException naming its id, so no field is ever null. The take-picture view and the
 * effect list are held as SwitchNumberImageView and RecyclerView. A layout that gives those ids to
 * other view classes therefore fails with ClassCastException at the lookup.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.camera.R;
import com.ralvifen.camera.widget.SwitchNumberImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCameraFilterControllerBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final SwitchNumberImageView cameraFilterTakePicture;

  @NonNull
  public final AppCompatImageView cameraFilterClose;

  @NonNull
  public final RecyclerView cameraFilterEffectList;

  /**
   * Nothing is checked here, so the order of arguments in bind's call must match this parameter
   * list.
   */
  public FragmentCameraFilterControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView,
      @NonNull SwitchNumberImageView cameraFilterTakePicture,
      @NonNull AppCompatImageView cameraFilterClose,
      @NonNull RecyclerView cameraFilterEffectList) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cameraFilterTakePicture = cameraFilterTakePicture;
    this.cameraFilterClose = cameraFilterClose;
    this.cameraFilterEffectList = cameraFilterEffectList;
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

  /**
   * The inflater never attaches, so root is the layout's own top view, which bind requires. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentCameraFilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_filter_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two ids differ from their field names: cameraFilterClose comes from iv_camera_filter_close and
   * cameraFilterEffectList from rcv_camera_filter_effect. Renaming either id in the layout means
   * changing its line here. If both are absent, the message names iv_camera_filter_close because
   * it is searched for first.
   */
  @NonNull
  public static FragmentCameraFilterControllerBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camera_filter_take_picture;
      SwitchNumberImageView cameraFilterTakePicture = rootView.findViewById(id);
      if (cameraFilterTakePicture == null) {
        break missingId;
      }

      id = R.id.iv_camera_filter_close;
      AppCompatImageView cameraFilterClose = rootView.findViewById(id);
      if (cameraFilterClose == null) {
        break missingId;
      }

      id = R.id.rcv_camera_filter_effect;
      RecyclerView cameraFilterEffectList = rootView.findViewById(id);
      if (cameraFilterEffectList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups have succeeded.
      return new FragmentCameraFilterControllerBinding((ConstraintLayout) rootView, bottomView,
          cameraFilterTakePicture, cameraFilterClose, cameraFilterEffectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
