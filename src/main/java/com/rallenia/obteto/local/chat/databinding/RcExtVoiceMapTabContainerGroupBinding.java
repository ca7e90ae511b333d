/*
 * Holds typed references to the views of the rc_ext_voice_map_tab_container_group layout, whose
 * LinearLayout root carries an album entry and a camera entry, each with an icon, a round image, a
 * label and two containers. Both inflate overloads end in bind, which looks up each required child
 * by ID in a fixed order. bind either builds the holder or throws an exception naming the first ID
 * it could not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcExtVoiceMapTabContainerGroupBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how the ViewBinding contract
   * exposes the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this, and only after all ten lookups returned non-null, so every public field
   * is set once and none is null.
   */
  private RcExtVoiceMapTabContainerGroupBinding(@NonNull LinearLayout rootView,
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
    // Uses a null parent, so nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtVoiceMapTabContainerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand. LayoutInflater returns the parent when
    // it attaches itself, so this keeps the returned view equal to the layout's own root.
    View root = inflater.inflate(R.layout.rc_ext_voice_map_tab_container_group, parent, false);
    // A true flag with a null parent fails on the next line, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtVoiceMapTabContainerGroupBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below. The return
    // inside is reached only when all ten views exist.
    missingId: {
      id = R.id.album_icon;
      // findChildViewById searches the views beneath the root, not the root itself, and yields
      // null when none of them carries the ID.
      AppCompatImageView albumIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.album_item;
      ConstraintLayout albumItem = ViewBindings.findChildViewById(rootView, id);
      if (albumItem == null) {
        break missingId;
      }

      id = R.id.album_round;
      RoundImageView albumRound = ViewBindings.findChildViewById(rootView, id);
      if (albumRound == null) {
        break missingId;
      }

      id = R.id.album_text;
      AppCompatTextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.camera_item;
      ConstraintLayout cameraItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraItem == null) {
        break missingId;
      }

      id = R.id.camera_round;
      RoundImageView cameraRound = ViewBindings.findChildViewById(rootView, id);
      if (cameraRound == null) {
        break missingId;
      }

      id = R.id.camera_text;
      AppCompatTextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.layout_album;
      LinearLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new RcExtVoiceMapTabContainerGroupBinding((LinearLayout) rootView, albumIcon,
          albumItem, albumRound, albumText, cameraIcon, cameraItem, cameraRound, cameraText,
          layoutAlbum, layoutCamera);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. If album_text is
    // missing, for example, the message ends in id/album_text rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
