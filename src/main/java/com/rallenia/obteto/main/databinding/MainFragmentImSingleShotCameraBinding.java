/*
 * Binds the twelve required views of the main_fragment_im_single_shot_camera layout, including
 * four shape images and two shadow views, to final typed fields. Both inflate overloads inflate
 * the layout, attach it by hand if asked, and pass the root to bind. bind searches the root's
 * descendants for each id in a fixed order. It returns a binding only when every view is found,
 * and otherwise throws a NullPointerException naming the first missing id. The instance holds no
 * other state, and each accessor reads a field set once in the private constructor.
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

public final class MainFragmentImSingleShotCameraBinding implements ViewBinding {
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
   * The four shape images are separate fields, and bind finds them in numeric order from
   * iv_shape_1 to iv_shape_4.
   */
  @NonNull
  public final AppCompatImageView ivShape1;

  @NonNull
  public final AppCompatImageView ivShape2;

  @NonNull
  public final AppCompatImageView ivShape3;

  @NonNull
  public final AppCompatImageView ivShape4;

  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final View viewTopShadow;

  /**
   * Only bind calls this constructor, and each argument has already been checked for null there.
   */
  private MainFragmentImSingleShotCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space cameraTransparentSpace, @NonNull FragmentContainerView fragmentViewfinder,
      @NonNull AppCompatImageView ivImCameraAlbum, @NonNull AppCompatImageView ivImCameraBack,
      @NonNull ImRecordButton ivImCameraShot, @NonNull AppCompatImageView ivImCameraSwitch,
      @NonNull AppCompatImageView ivShape1, @NonNull AppCompatImageView ivShape2,
      @NonNull AppCompatImageView ivShape3, @NonNull AppCompatImageView ivShape4,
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
    this.viewBottomShadow = viewBottomShadow;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImSingleShotCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever attachToParent says. The parent only supplies
    // layout params, and the attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.main_fragment_im_single_shot_camera, parent, false);
    // addView is called on parent without a check, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleShotCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps past the return at the end of this block, so the statements after it run only
    // for a missing view.
    missingId: {
      // id is overwritten before each lookup, so at a break it names exactly the view that failed.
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

      // If iv_shape_1 to iv_shape_3 are present but iv_shape_4 is not, bind breaks here with id
      // set to iv_shape_4, and neither shadow view is looked up.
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

      // Reached only when all twelve lookups succeed. The cast to ConstraintLayout throws a
      // ClassCastException if the root is another type.
      return new MainFragmentImSingleShotCameraBinding((ConstraintLayout) rootView,
          cameraTransparentSpace, fragmentViewfinder, ivImCameraAlbum, ivImCameraBack,
          ivImCameraShot, ivImCameraSwitch, ivShape1, ivShape2, ivShape3, ivShape4, viewBottomShadow,
          viewTopShadow);
    }
    // getResourceName yields the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so inflate passes it on to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
