/*
 * Gives typed access to the views of the camera-reply layout so callers need no findViewById calls
 * of their own. Callers either use inflate, which creates the layout and passes its root to bind,
 * or pass an already inflated root straight to bind. bind resolves fifteen child views by resource
 * id in a fixed order and calls the private constructor only when every one was found, so no
 * public field of a built instance is null. After construction the instance only holds the root
 * and those fifteen references and never changes them.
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

public final class MainFragmentImSingleShotCameraReplyBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatImageView ivShape1;

  @NonNull
  public final AppCompatImageView ivShape2;

  @NonNull
  public final AppCompatImageView ivShape3;

  @NonNull
  public final AppCompatImageView ivShape4;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvImCameraReply;

  @NonNull
  public final TextView tvImCameraSendTime;

  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final View viewTopShadow;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; every argument is stored as passed.
   */
  private MainFragmentImSingleShotCameraReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView fragmentViewfinder,
      @NonNull AppCompatImageView ivImCameraAlbum, @NonNull AppCompatImageView ivImCameraBack,
      @NonNull ImRecordButton ivImCameraShot, @NonNull AppCompatImageView ivImCameraSwitch,
      @NonNull AppCompatImageView ivShape1, @NonNull AppCompatImageView ivShape2,
      @NonNull AppCompatImageView ivShape3, @NonNull AppCompatImageView ivShape4,
      @NonNull Space space1, @NonNull TextView tvImCameraReply, @NonNull TextView tvImCameraSendTime,
      @NonNull View viewBottomShadow, @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.cameraTransparentSpace = cameraTransparentSpace;
    this.fragmentViewfinder = fragmentViewfinder;
    this.ivImCameraAlbum = ivImCameraAlbum;
    this.ivImCameraBack = ivImCameraBack;
    this.ivImCameraShot = ivImCameraShot;
    this.ivImCameraSwitch = ivImCameraSwitch;
    this.ivShape1 = ivShape1;
    this.ivShape2 = ivShape2;
    this.ivShape3 = ivShape3;
    this.ivShape4 = ivShape4;
    this.space1 = space1;
    this.tvImCameraReply = tvImCameraReply;
    this.tvImCameraSendTime = tvImCameraSendTime;
    this.viewBottomShadow = viewBottomShadow;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // a non-null parent is still used to build layout parameters for that root.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera_reply, parent, false);
    // Attaching is done by hand instead, and addView is called on parent directly, so parent must
    // be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraReplyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one not found is reported by its resource name.
    int id;
    // id always holds the id tried most recently, so after a break it names the lookup that
    // returned null; for example, if the first two views exist but iv_im_camera_album does not,
    // the third check breaks and the message names iv_im_camera_album.
    missingId: {
      id = R.id.camera_transparent_space;
      // The lookup searches the root's children and their descendants but not the root itself, and
      // the result is assigned to the declared type, so a view with this id but of another class
      // fails with ClassCastException instead of yielding null.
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

      id = R.id.iv_shape_1;
      AppCompatImageView ivShape1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape1 == null) {
        break missingId;
      }

      id = R.id.iv_shape_2;
      AppCompatImageView ivShape2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape2 == null) {
        break missingId;
      }

      id = R.id.iv_shape_3;
      AppCompatImageView ivShape3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape3 == null) {
        break missingId;
      }

      id = R.id.iv_shape_4;
      AppCompatImageView ivShape4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShape4 == null) {
        break missingId;
      }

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

      id = R.id.view_bottom_shadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast needs the root passed to bind to
      // be a ConstraintLayout, or a ClassCastException is thrown here.
      return new MainFragmentImSingleShotCameraReplyBinding((ConstraintLayout) rootView,
          cameraTransparentSpace, fragmentViewfinder, ivImCameraAlbum, ivImCameraBack,
          ivImCameraShot, ivImCameraSwitch, ivShape1, ivShape2, ivShape3, ivShape4, space1,
          tvImCameraReply, tvImCameraSendTime, viewBottomShadow, viewTopShadow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and its callers pass it on without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
