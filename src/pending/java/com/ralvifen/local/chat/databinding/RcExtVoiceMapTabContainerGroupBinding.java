/*
 * Holds typed references to the views of the rc_ext_voice_map_tab_container_group layout: a
 * LinearLayout root and ten views found under it by id. The views form an album group and a camera
 * group, each with an icon, an item, a round image and a text, plus one LinearLayout per group.
 * inflate creates the tree and hands it to bind. bind checks every id in order and throws
 * NullPointerException naming the first one that is missing.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.github.xiaofeidev.round.RoundImageView;

import unnamed.pp;

/**
 * Uses the same album_ and camera_ R.id constants as RcExtVoiceMapTabContainerDefaultBinding, but
 * each binding looks them up only in its own inflated tree.
 */
public final class RcExtVoiceMapTabContainerGroupBinding implements pp {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView albumIcon;

  @NonNull
  public final ConstraintLayout albumItem;

  @NonNull
  public final RoundImageView albumRound;

  @NonNull
  public final AppCompatTextView albumText;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final ConstraintLayout cameraItem;

  @NonNull
  public final RoundImageView cameraRound;

  @NonNull
  public final AppCompatTextView cameraText;

  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutCamera;

  /**
   * Stores the views without checks, so callers other than bind must pass non-null views from one
   * tree.
   */
  public RcExtVoiceMapTabContainerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView albumIcon, @NonNull ConstraintLayout albumItem,
      @NonNull RoundImageView albumRound, @NonNull AppCompatTextView albumText,
      @NonNull AppCompatImageView cameraIcon, @NonNull ConstraintLayout cameraItem,
      @NonNull RoundImageView cameraRound, @NonNull AppCompatTextView cameraText,
      @NonNull LinearLayout layoutAlbum, @NonNull LinearLayout layoutCamera) {
    this.rootView = rootView;
    this.albumIcon = albumIcon;
    this.albumItem = albumItem;
    this.albumRound = albumRound;
    this.albumText = albumText;
    this.cameraIcon = cameraIcon;
    this.cameraItem = cameraItem;
    this.cameraRound = cameraRound;
    this.cameraText = cameraText;
    this.layoutAlbum = layoutAlbum;
    this.layoutCamera = layoutCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtVoiceMapTabContainerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, and then it must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static RcExtVoiceMapTabContainerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_voice_map_tab_container_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches ids from album_icon to layout_camera in alphabetical order and reports the first
   * absent one. rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static RcExtVoiceMapTabContainerGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.album_icon;
      AppCompatImageView albumIcon = rootView.findViewById(id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.album_item;
      ConstraintLayout albumItem = rootView.findViewById(id);
      if (albumItem == null) {
        break missingId;
      }

      id = R.id.album_round;
      RoundImageView albumRound = rootView.findViewById(id);
      if (albumRound == null) {
        break missingId;
      }

      id = R.id.album_text;
      AppCompatTextView albumText = rootView.findViewById(id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = rootView.findViewById(id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.camera_item;
      ConstraintLayout cameraItem = rootView.findViewById(id);
      if (cameraItem == null) {
        break missingId;
      }

      id = R.id.camera_round;
      RoundImageView cameraRound = rootView.findViewById(id);
      if (cameraRound == null) {
        break missingId;
      }

      id = R.id.camera_text;
      AppCompatTextView cameraText = rootView.findViewById(id);
      if (cameraText == null) {
        // For example, if the album views and camera_icon through camera_round are found but
        // camera_text is missing, this break fires with id equal to R.id.camera_text. layout_album
        // and layout_camera are then never searched.
        break missingId;
      }

      id = R.id.layout_album;
      LinearLayout layoutAlbum = rootView.findViewById(id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      return new RcExtVoiceMapTabContainerGroupBinding((LinearLayout) rootView, albumIcon,
          albumItem, albumRound, albumText, cameraIcon, cameraItem, cameraRound, cameraText,
          layoutAlbum, layoutCamera);
    }
    // Turns the stored id into its package:type/entry name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
