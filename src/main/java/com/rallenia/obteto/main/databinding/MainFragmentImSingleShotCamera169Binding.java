/*
 * Binds the six required views of the main_fragment_im_single_shot_camera_16_9 layout to final
 * typed fields. inflate produces the root view and bind checks each id in turn, returning an
 * instance only if every view is present. Otherwise bind throws a NullPointerException naming the
 * first id it could not find.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.widget.ImRecordButton;
import com.rallenia.obteto.main.R;

public final class MainFragmentImSingleShotCamera169Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space cameraTransparentSpace;

  @NonNull
  public final FragmentContainerView fragmentViewfinder;

  @NonNull
  public final AppCompatImageView ivImCameraAlbum;

  @NonNull
  public final AppCompatImageView ivImCameraBack;

  /**
   * bind casts the found view to ImRecordButton through the generic lookup, so a different class
   * under this id fails with a ClassCastException.
   */
  @NonNull
  public final ImRecordButton ivImCameraShot;

  @NonNull
  public final AppCompatImageView ivImCameraSwitch;

  /**
   * Reachable only from bind, which passes views it has already found to be non-null.
   */
  private MainFragmentImSingleShotCamera169Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView fragmentViewfinder,
      @NonNull AppCompatImageView ivImCameraAlbum, @NonNull AppCompatImageView ivImCameraBack,
      @NonNull ImRecordButton ivImCameraShot, @NonNull AppCompatImageView ivImCameraSwitch) {
    this.rootView = rootView;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.fragmentViewfinder = fragmentViewfinder;
    this.ivImCameraAlbum = ivImCameraAlbum;
    this.ivImCameraBack = ivImCameraBack;
    this.ivImCameraShot = ivImCameraShot;
    this.ivImCameraSwitch = ivImCameraSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImSingleShotCamera169Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCamera169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent is passed only for layout params, and
    // the view is added below when requested.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera_16_9, parent, false);
    // A true flag with a null parent fails at addView, so callers that ask to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCamera169Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves this block with id set to the view that was not found. The return at its end
    // is the only successful exit.
    missingId: {
      // The lookup order fixes which id is reported when several are absent. If both
      // iv_im_camera_album and iv_im_camera_switch are missing, the album id is reported.
      id = R.id.camera_transparent_space;
      Space cameraTransparentSpace = ViewBindings.findChildViewById(rootView, id);
      if (cameraTransparentSpace == null) {
        break missingId;
      }

      id = R.id.fragment_viewfinder;
      FragmentContainerView fragmentViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewfinder == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_album;
      AppCompatImageView ivImCameraAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraAlbum == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_back;
      AppCompatImageView ivImCameraBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraBack == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_shot;
      ImRecordButton ivImCameraShot = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraShot == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_switch;
      AppCompatImageView ivImCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivImCameraSwitch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed.
      return new MainFragmentImSingleShotCamera169Binding((ConstraintLayout) rootView,
          cameraTransparentSpace, fragmentViewfinder, ivImCameraAlbum, ivImCameraBack,
          ivImCameraShot, ivImCameraSwitch);
    }
    // Turns the failed int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
