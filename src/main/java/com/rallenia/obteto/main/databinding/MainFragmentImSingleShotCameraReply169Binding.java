/*
 * Binds the nine required views of the main_fragment_im_single_shot_camera_reply_16_9 layout,
 * including two TextViews and a second Space, to final typed fields. inflate turns the layout into
 * a root view and bind looks up each id in order, building the instance only if all nine are
 * present. The first id that is not found is turned into its resource name and reported through a
 * NullPointerException. Nothing is stored beyond the root and its views.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.widget.ImRecordButton;
import com.rallenia.obteto.main.R;

public final class MainFragmentImSingleShotCameraReply169Binding implements ViewBinding {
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

  @NonNull
  public final ImRecordButton ivImCameraShot;

  @NonNull
  public final AppCompatImageView ivImCameraSwitch;

  /**
   * A Space bound like the others, so bind fails if the layout has no view with the space1 id.
   */
  @NonNull
  public final Space space1;

  /**
   * A plain TextView field: any subclass found under tv_im_camera_reply also fits, but another
   * kind of view does not.
   */
  @NonNull
  public final TextView tvImCameraReply;

  @NonNull
  public final TextView tvImCameraSendTime;

  /**
   * bind is the only caller, passing views that are already known to be non-null.
   */
  private MainFragmentImSingleShotCameraReply169Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView fragmentViewfinder,
      @NonNull AppCompatImageView ivImCameraAlbum, @NonNull AppCompatImageView ivImCameraBack,
      @NonNull ImRecordButton ivImCameraShot, @NonNull AppCompatImageView ivImCameraSwitch,
      @NonNull Space space1, @NonNull TextView tvImCameraReply,
      @NonNull TextView tvImCameraSendTime) {
    this.rootView = rootView;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.fragmentViewfinder = fragmentViewfinder;
    this.ivImCameraAlbum = ivImCameraAlbum;
    this.ivImCameraBack = ivImCameraBack;
    this.ivImCameraShot = ivImCameraShot;
    this.ivImCameraSwitch = ivImCameraSwitch;
    this.space1 = space1;
    this.tvImCameraReply = tvImCameraReply;
    this.tvImCameraSendTime = tvImCameraSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReply169Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's XML layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReply169Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only provides layout params, and the add is
    // done by hand when requested.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera_reply_16_9, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReply169Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block exits normally only through its final return, and every break brings id, still set
    // to the failed identifier, to the error path.
    missingId: {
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

      // Found after the six camera views, so space1 is reported missing only if all of those were
      // present.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_im_camera_reply;
      TextView tvImCameraReply = ViewBindings.findChildViewById(rootView, id);
      if (tvImCameraReply == null) {
        break missingId;
      }

      id = R.id.tv_im_camera_send_time;
      TextView tvImCameraSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImCameraSendTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and the root is cast to ConstraintLayout only
      // at this point.
      return new MainFragmentImSingleShotCameraReply169Binding((ConstraintLayout) rootView,
          cameraTransparentSpace, fragmentViewfinder, ivImCameraAlbum, ivImCameraBack,
          ivImCameraShot, ivImCameraSwitch, space1, tvImCameraReply, tvImCameraSendTime);
    }
    // Converts the int id into its package:type/name string. A missing send-time view would give a
    // message ending with id/tv_im_camera_send_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a null return, so callers
    // always get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
