package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.LightEditorImageEditLayout;
import com.rallenia.obteto.editor.image.view.TrackColorImageView;

/**
 * Binds layout_editor_publish_picture_tools, the publish page's tools and its light editor (PublishPictureFragment's mViewBinding); every view is required.
 */
public final class LayoutEditorPublishPictureToolsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView lightEditorText;

  @NonNull
  public final FrameLayout lightEditorContainer;

  @NonNull
  public final LightEditorImageEditLayout lightEditorImageEdit;

  @NonNull
  public final ImageView lightEditorCancel;

  @NonNull
  public final ImageView btnRuler;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnAddText;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final ImageView btnAutoRepair;

  @NonNull
  public final ImageView btnBefore;

  @NonNull
  public final TrackColorImageView btnFilter;

  @NonNull
  public final ImageView btnLivePhoto;

  @NonNull
  public final ImageView btnMusic;

  @NonNull
  public final ImageView btnMute;

  private LayoutEditorPublishPictureToolsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvState, @NonNull TextView lightEditorText, @NonNull FrameLayout lightEditorContainer, @NonNull LightEditorImageEditLayout lightEditorImageEdit, @NonNull ImageView lightEditorCancel, @NonNull ImageView btnRuler, @NonNull ImageView ivBack, @NonNull ImageView btnCancel, @NonNull ImageView btnAddText, @NonNull MaterialButton btnPublish, @NonNull ImageView btnAutoRepair, @NonNull ImageView btnBefore, @NonNull TrackColorImageView btnFilter, @NonNull ImageView btnLivePhoto, @NonNull ImageView btnMusic, @NonNull ImageView btnMute) {
    this.rootView = rootView;
    this.tvState = tvState;
    this.lightEditorText = lightEditorText;
    this.lightEditorContainer = lightEditorContainer;
    this.lightEditorImageEdit = lightEditorImageEdit;
    this.lightEditorCancel = lightEditorCancel;
    this.btnRuler = btnRuler;
    this.ivBack = ivBack;
    this.btnCancel = btnCancel;
    this.btnAddText = btnAddText;
    this.btnPublish = btnPublish;
    this.btnAutoRepair = btnAutoRepair;
    this.btnBefore = btnBefore;
    this.btnFilter = btnFilter;
    this.btnLivePhoto = btnLivePhoto;
    this.btnMusic = btnMusic;
    this.btnMute = btnMute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorPublishPictureToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPublishPictureToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_publish_picture_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorPublishPictureToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.light_editor_text;
      TextView lightEditorText = ViewBindings.findChildViewById(rootView, id);
      if (lightEditorText == null) {
        break missingId;
      }

      id = R.id.light_editor_container;
      FrameLayout lightEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (lightEditorContainer == null) {
        break missingId;
      }

      id = R.id.light_editor_image_edit;
      LightEditorImageEditLayout lightEditorImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (lightEditorImageEdit == null) {
        break missingId;
      }

      id = R.id.light_editor_cancel;
      ImageView lightEditorCancel = ViewBindings.findChildViewById(rootView, id);
      if (lightEditorCancel == null) {
        break missingId;
      }

      id = R.id.btn_ruler;
      ImageView btnRuler = ViewBindings.findChildViewById(rootView, id);
      if (btnRuler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_add_text;
      ImageView btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_auto_repair;
      ImageView btnAutoRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRepair == null) {
        break missingId;
      }

      id = R.id.btn_before;
      ImageView btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TrackColorImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_live_photo;
      ImageView btnLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnLivePhoto == null) {
        break missingId;
      }

      id = R.id.btn_music;
      ImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      return new LayoutEditorPublishPictureToolsBinding((FrameLayout) rootView, tvState, lightEditorText, lightEditorContainer, lightEditorImageEdit, lightEditorCancel, btnRuler, ivBack, btnCancel, btnAddText, btnPublish, btnAutoRepair, btnBefore, btnFilter, btnLivePhoto, btnMusic, btnMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
