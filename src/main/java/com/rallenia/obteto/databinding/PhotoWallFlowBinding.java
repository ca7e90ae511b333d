/*
 * Holds typed references to the views of the photo_wall_flow layout, so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both routes end in bind, which looks up each required
 * child by id in a fixed order and builds the instance only when every one is found. The first id
 * not found stops the lookups and is reported by its resource name in a NullPointerException. All
 * fields are final and set once in the private constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.wall.view.PhotoWallCustomInputView;

public final class PhotoWallFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final TextView btnTakeLivePhoto;

  @NonNull
  public final TextView editTips;

  @NonNull
  public final PhotoWallCustomInputView flSendOrExtension;

  @NonNull
  public final View fullscreenView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView photoFlow;

  @NonNull
  public final ConstraintLayout photoWallFlow;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView upload;

  private PhotoWallFlowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull TextView btnTakeLivePhoto, @NonNull TextView editTips,
      @NonNull PhotoWallCustomInputView flSendOrExtension, @NonNull View fullscreenView,
      @NonNull TextView name, @NonNull RecyclerView photoFlow,
      @NonNull ConstraintLayout photoWallFlow, @NonNull LinearLayout titleContainer,
      @NonNull TextView upload) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTakeLivePhoto = btnTakeLivePhoto;
    this.editTips = editTips;
    this.flSendOrExtension = flSendOrExtension;
    this.fullscreenView = fullscreenView;
    this.name = name;
    this.photoFlow = photoFlow;
    this.photoWallFlow = photoWallFlow;
    this.titleContainer = titleContainer;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs to cast; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.photo_wall_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this block leaves id on the first view
    // not found; for example, if btn_back is found but btn_take_live_photo is not, id is
    // R.id.btn_take_live_photo when the exception is built.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_take_live_photo;
      TextView btnTakeLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeLivePhoto == null) {
        break missingId;
      }

      id = R.id.edit_tips;
      TextView editTips = ViewBindings.findChildViewById(rootView, id);
      if (editTips == null) {
        break missingId;
      }

      id = R.id.fl_send_or_extension;
      PhotoWallCustomInputView flSendOrExtension = ViewBindings.findChildViewById(rootView, id);
      if (flSendOrExtension == null) {
        break missingId;
      }

      id = R.id.fullscreen_view;
      View fullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo_flow;
      RecyclerView photoFlow = ViewBindings.findChildViewById(rootView, id);
      if (photoFlow == null) {
        break missingId;
      }

      // The layout root doubles as photoWallFlow, so it needs no lookup and can never be the
      // missing view; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout photoWallFlow = (ConstraintLayout) rootView;

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new PhotoWallFlowBinding((ConstraintLayout) rootView, btnBack, btnTakeLivePhoto,
          editTips, flSendOrExtension, fullscreenView, name, photoFlow, photoWallFlow,
          titleContainer, upload);
    }
    // Turns the numeric id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
