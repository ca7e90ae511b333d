/*
 * Binds main_fragment_im_single_shot_camera_reply_16_9 to its ConstraintLayout root. It holds the
 * five camera controls of the _16_9 shot-camera binding, plus a Space and the TextViews
 * tv_im_camera_reply and tv_im_camera_send_time. inflate creates the tree and hands it to bind.
 * bind checks the eight IDs in order and throws a NullPointerException naming the first absent
 * one, so only a full match yields an instance, and all of its fields are non-null.
 */
package com.ralvifen.main.databinding;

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

import com.ralvifen.camera.widget.ImRecordButton;
import com.ralvifen.main.R;

import unnamed.pp;

public final class MainFragmentImSingleShotCameraReply169Binding implements pp {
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

  @NonNull
  public final Space replySpacer;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView sendTime;

  /**
   * Space appears twice and TextView twice among these positional parameters, so swapping
   * replyText and sendTime in a call compiles but points each field at the other view.
   */
  public MainFragmentImSingleShotCameraReply169Binding(@NonNull ConstraintLayout root,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView viewfinder,
      @NonNull AppCompatImageView backButton, @NonNull ImRecordButton shotButton,
      @NonNull AppCompatImageView switchButton, @NonNull Space replySpacer,
      @NonNull TextView replyText, @NonNull TextView sendTime) {
    this.root = root;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.viewfinder = viewfinder;
    this.backButton = backButton;
    this.shotButton = shotButton;
    this.switchButton = switchButton;
    this.replySpacer = replySpacer;
    this.replyText = replyText;
    this.sendTime = sendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReply169Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReply169Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A parent is then added to only when attachToParent is true, and it must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera_reply_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReply169Binding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks past the return to the throw, with id holding the ID that was just
    // tried. Later IDs are not checked.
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

      // The spacer is found under R.id.space1, so if it is missing, the exception names space1
      // rather than replySpacer.
      id = R.id.space1;
      Space replySpacer = rootView.findViewById(id);
      if (replySpacer == null) {
        break missingId;
      }

      id = R.id.tv_im_camera_reply;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tv_im_camera_send_time;
      TextView sendTime = rootView.findViewById(id);
      if (sendTime == null) {
        break missingId;
      }

      // The cast runs after all eight lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view message.
      return new MainFragmentImSingleShotCameraReply169Binding((ConstraintLayout) rootView,
          cameraTransparentSpace, viewfinder, backButton, shotButton, switchButton, replySpacer,
          replyText, sendTime);
    }
    // getResourceName turns the failed ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
