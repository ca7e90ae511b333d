/*
 * Binds the main_fragment_im_single_shot_camera_16_9 layout to its ConstraintLayout root and five
 * required children: a transparent Space, the viewfinder FragmentContainerView, and the back, shot
 * and switch controls. inflate builds the tree and hands it to bind. bind resolves the IDs in
 * order and throws a NullPointerException naming the first one that is absent. No shape, shadow or
 * gallery IDs are looked up, so a layout without them still binds here.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ralvifen.camera.widget.ImRecordButton;
import com.ralvifen.main.R;

import unnamed.pp;

public final class MainFragmentImSingleShotCamera169Binding implements pp {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space cameraTransparentSpace;

  @NonNull
  public final FragmentContainerView viewfinder;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImRecordButton shotButton;

  @NonNull
  public final AppCompatImageView switchButton;

  public MainFragmentImSingleShotCamera169Binding(@NonNull ConstraintLayout root,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView viewfinder,
      @NonNull AppCompatImageView backButton, @NonNull ImRecordButton shotButton,
      @NonNull AppCompatImageView switchButton) {
    this.root = root;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.viewfinder = viewfinder;
    this.backButton = backButton;
    this.shotButton = shotButton;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentImSingleShotCamera169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCamera169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind needs.
    // A non-null parent still supplies layout params, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCamera169Binding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // A failed check breaks out to the throw below with id left at the ID just tried, so the
    // lookups after it never run.
    missingId: {
      id = R.id.camera_transparent_space;
      Space cameraTransparentSpace = rootView.findViewById(id);
      if (cameraTransparentSpace == null) {
        break missingId;
      }

      id = R.id.fragment_viewfinder;
      FragmentContainerView viewfinder = rootView.findViewById(id);
      if (viewfinder == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_back;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_shot;
      ImRecordButton shotButton = rootView.findViewById(id);
      if (shotButton == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_switch;
      AppCompatImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException instead of the missing-view message.
      return new MainFragmentImSingleShotCamera169Binding((ConstraintLayout) rootView,
          cameraTransparentSpace, viewfinder, backButton, shotButton, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
