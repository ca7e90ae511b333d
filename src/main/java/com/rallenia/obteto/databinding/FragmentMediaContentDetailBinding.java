/*
 * Holds typed references to the views of the fragment_media_content_detail layout, which has a
 * ConstraintLayout root. The two inflate overloads inflate the layout and delegate to bind. bind
 * can also be called on a view that is already inflated. It resolves eleven child views by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. The
 * constructor is private and only bind calls it, so every public field of an instance is non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.PinchImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;

public final class FragmentMediaContentDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Unlike the children, it is not found by id but cast from
   * the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyPage;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final SubsamplingScaleImageView ivLongPictureShower;

  @NonNull
  public final AppCompatImageView ivStatusEmptyPage;

  @NonNull
  public final PinchImageView ivStatusPhoto;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout playerContainerLive;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  @NonNull
  public final StatusVideoPrepareView prepareViewLive;

  /**
   * Stores references only. All validation happens in bind before this runs, which is why every
   * parameter can be marked non-null.
   */
  private FragmentMediaContentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyPage, @NonNull ConstraintLayout clLive,
      @NonNull ConstraintLayout clMedia, @NonNull ConstraintLayout clPhoto,
      @NonNull SubsamplingScaleImageView ivLongPictureShower,
      @NonNull AppCompatImageView ivStatusEmptyPage, @NonNull PinchImageView ivStatusPhoto,
      @NonNull FrameLayout playerContainer, @NonNull FrameLayout playerContainerLive,
      @NonNull StatusVideoPrepareView prepareView, @NonNull StatusVideoPrepareView prepareViewLive) {
    this.rootView = rootView;
    this.clEmptyPage = clEmptyPage;
    this.clLive = clLive;
    this.clMedia = clMedia;
    this.clPhoto = clPhoto;
    this.ivLongPictureShower = ivLongPictureShower;
    this.ivStatusEmptyPage = ivStatusEmptyPage;
    this.ivStatusPhoto = ivStatusPhoto;
    this.playerContainer = playerContainer;
    this.playerContainerLive = playerContainerLive;
    this.prepareView = prepareView;
    this.prepareViewLive = prepareViewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root then gets no layout params from a container
   * and is left unattached.
   */
  @NonNull
  public static FragmentMediaContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. When attachToParent is true, the root is added afterwards with addView, before bind
    // checks its children.
    View root = inflater.inflate(R.layout.fragment_media_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaContentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of these checks decides which id is reported. If both cl_live and prepare_view are
    // missing, the exception names cl_live, because its lookup comes first and breaks out before
    // prepare_view is tried.
    missingId: {
      id = R.id.cl_empty_page;
      ConstraintLayout clEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyPage == null) {
        break missingId;
      }

      id = R.id.cl_live;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.cl_media;
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.iv_long_picture_shower;
      // findChildViewById is generic and takes its type from the assignment target. A view with
      // this id but a different class therefore throws ClassCastException here rather than
      // returning null.
      SubsamplingScaleImageView ivLongPictureShower = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPictureShower == null) {
        break missingId;
      }

      id = R.id.iv_status_empty_page;
      AppCompatImageView ivStatusEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusEmptyPage == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      PinchImageView ivStatusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_container_live;
      FrameLayout playerContainerLive = ViewBindings.findChildViewById(rootView, id);
      if (playerContainerLive == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      StatusVideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.prepare_view_live;
      StatusVideoPrepareView prepareViewLive = ViewBindings.findChildViewById(rootView, id);
      if (prepareViewLive == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentMediaContentDetailBinding((ConstraintLayout) rootView, clEmptyPage, clLive,
          clMedia, clPhoto, ivLongPictureShower, ivStatusEmptyPage, ivStatusPhoto,
          playerContainer, playerContainerLive, prepareView, prepareViewLive);
    }
    // Reached only via a break, so id is the first missing child's id. getResourceName turns it
    // into a name such as com.rallenia.obteto:id/cl_photo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
