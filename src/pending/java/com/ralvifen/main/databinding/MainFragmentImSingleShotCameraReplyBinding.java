/*
 * Binds main_fragment_im_single_shot_camera_reply to its ConstraintLayout root. It joins the
 * eleven children of the shot-camera binding with the spacer and two TextViews of the reply
 * bindings, fourteen required views in all. inflate builds the tree and passes it to bind. bind
 * resolves the IDs in a fixed order (camera controls, shapes, reply views, then shadows) and
 * throws a NullPointerException naming the first ID it cannot find. A returned instance therefore
 * has every field non-null.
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

public final class MainFragmentImSingleShotCameraReplyBinding implements pp {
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
  public final AppCompatImageView shape1;

  @NonNull
  public final AppCompatImageView shape2;

  @NonNull
  public final AppCompatImageView shape3;

  @NonNull
  public final AppCompatImageView shape4;

  @NonNull
  public final Space replySpacer;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View topShadow;

  /**
   * Parameters are positional: six are AppCompatImageView, two are TextView, two are Space and two
   * are plain View. Swapping same-typed arguments, such as bottomShadow and topShadow, compiles
   * but binds each field to the wrong view.
   */
  public MainFragmentImSingleShotCameraReplyBinding(@NonNull ConstraintLayout root,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView viewfinder,
      @NonNull AppCompatImageView backButton, @NonNull ImRecordButton shotButton,
      @NonNull AppCompatImageView switchButton, @NonNull AppCompatImageView shape1,
      @NonNull AppCompatImageView shape2, @NonNull AppCompatImageView shape3,
      @NonNull AppCompatImageView shape4, @NonNull Space replySpacer, @NonNull TextView replyText,
      @NonNull TextView sendTime, @NonNull View bottomShadow, @NonNull View topShadow) {
    this.root = root;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.viewfinder = viewfinder;
    this.backButton = backButton;
    this.shotButton = shotButton;
    this.switchButton = switchButton;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.shape3 = shape3;
    this.shape4 = shape4;
    this.replySpacer = replySpacer;
    this.replyText = replyText;
    this.sendTime = sendTime;
    this.bottomShadow = bottomShadow;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent, and
    // bind needs the inflated root. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReplyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // Each lookup that fails breaks to the throw after this block, with id left at the missing ID.
    // The return is reached only when all fourteen views resolve, and lookups after the first
    // failure never run.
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

      // The shapes are searched from 1 to 4, so if several are absent, the exception names only
      // the lowest-numbered one.
      id = R.id.iv_shape_1;
      AppCompatImageView shape1 = rootView.findViewById(id);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.iv_shape_2;
      AppCompatImageView shape2 = rootView.findViewById(id);
      if (shape2 == null) {
        break missingId;
      }

      id = R.id.iv_shape_3;
      AppCompatImageView shape3 = rootView.findViewById(id);
      if (shape3 == null) {
        break missingId;
      }

      id = R.id.iv_shape_4;
      AppCompatImageView shape4 = rootView.findViewById(id);
      if (shape4 == null) {
        break missingId;
      }

      // The spacer comes from R.id.space1, so a failure reports space1, not the field name
      // replySpacer.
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

      // The shadows are checked last, so a layout missing both a shape and a shadow is reported by
      // the shape ID.
      id = R.id.view_bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view message.
      return new MainFragmentImSingleShotCameraReplyBinding((ConstraintLayout) rootView,
          cameraTransparentSpace, viewfinder, backButton, shotButton, switchButton, shape1, shape2,
          shape3, shape4, replySpacer, replyText, sendTime, bottomShadow, topShadow);
    }
    // getResourceName gives the package:type/entry form of the ID that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
