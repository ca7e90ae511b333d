/*
 * Holds typed references to the views of the camera settings layout, whose root is a LinearLayout.
 * Callers get an instance from inflate, which inflates the layout and passes its root to bind, or
 * from bind directly on a view inflated elsewhere. bind finds each required child by ID in a fixed
 * order. It either builds the binding through the private constructor or throws, naming the first
 * view it could not find. All fields are final, so one binding belongs to one inflated view tree.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;

public final class ActivityCameraSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat beautyMaleOpen;

  @NonNull
  public final SwitchCompat beautyPreviewOpen;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnVideoBitrateLevel;

  @NonNull
  public final SwitchCompat dumpFaceInfo;

  @NonNull
  public final TextView phoneModel;

  @NonNull
  public final SwitchCompat showFacePoint;

  @NonNull
  public final SwitchCompat switchAllPhoto;

  @NonNull
  public final SwitchCompat switchAlwaysUnpack;

  @NonNull
  public final SwitchCompat switchFirstDay;

  @NonNull
  public final SwitchCompat switchHdMode;

  @NonNull
  public final SwitchCompat switchTakeEffect;

  @NonNull
  public final SwitchCompat switchTakeSource;

  @NonNull
  public final TextView trueSightVersion;

  @NonNull
  public final SwitchCompat useMaterialExternal;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what backs the
   * NonNull annotations on the fields.
   */
  private ActivityCameraSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat beautyMaleOpen, @NonNull SwitchCompat beautyPreviewOpen,
      @NonNull ImageButton btnBack, @NonNull Button btnExport,
      @NonNull Button btnVideoBitrateLevel, @NonNull SwitchCompat dumpFaceInfo,
      @NonNull TextView phoneModel, @NonNull SwitchCompat showFacePoint,
      @NonNull SwitchCompat switchAllPhoto, @NonNull SwitchCompat switchAlwaysUnpack,
      @NonNull SwitchCompat switchFirstDay, @NonNull SwitchCompat switchHdMode,
      @NonNull SwitchCompat switchTakeEffect, @NonNull SwitchCompat switchTakeSource,
      @NonNull TextView trueSightVersion, @NonNull SwitchCompat useMaterialExternal) {
    this.rootView = rootView;
    this.beautyMaleOpen = beautyMaleOpen;
    this.beautyPreviewOpen = beautyPreviewOpen;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.btnVideoBitrateLevel = btnVideoBitrateLevel;
    this.dumpFaceInfo = dumpFaceInfo;
    this.phoneModel = phoneModel;
    this.showFacePoint = showFacePoint;
    this.switchAllPhoto = switchAllPhoto;
    this.switchAlwaysUnpack = switchAlwaysUnpack;
    this.switchFirstDay = switchFirstDay;
    this.switchHdMode = switchHdMode;
    this.switchTakeEffect = switchTakeEffect;
    this.switchTakeSource = switchTakeSource;
    this.trueSightVersion = trueSightVersion;
    this.useMaterialExternal = useMaterialExternal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element are not turned into layout
    // parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the inflated root that bind needs; the view is added to the
    // parent by hand below.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // holding the first missing view, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.beauty_male_open;
      // findChildViewById searches below rootView; the result is cast to SwitchCompat by
      // inference, so a view of another type under this ID throws ClassCastException rather than
      // breaking out.
      SwitchCompat beautyMaleOpen = ViewBindings.findChildViewById(rootView, id);
      if (beautyMaleOpen == null) {
        break missingId;
      }

      id = R.id.beauty_preview_open;
      SwitchCompat beautyPreviewOpen = ViewBindings.findChildViewById(rootView, id);
      if (beautyPreviewOpen == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_video_bitrate_level;
      Button btnVideoBitrateLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoBitrateLevel == null) {
        break missingId;
      }

      id = R.id.dump_face_info;
      SwitchCompat dumpFaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (dumpFaceInfo == null) {
        break missingId;
      }

      id = R.id.phone_model;
      TextView phoneModel = ViewBindings.findChildViewById(rootView, id);
      if (phoneModel == null) {
        break missingId;
      }

      id = R.id.show_face_point;
      SwitchCompat showFacePoint = ViewBindings.findChildViewById(rootView, id);
      if (showFacePoint == null) {
        break missingId;
      }

      id = R.id.switch_all_photo;
      SwitchCompat switchAllPhoto = ViewBindings.findChildViewById(rootView, id);
      if (switchAllPhoto == null) {
        break missingId;
      }

      id = R.id.switch_always_unpack;
      SwitchCompat switchAlwaysUnpack = ViewBindings.findChildViewById(rootView, id);
      if (switchAlwaysUnpack == null) {
        break missingId;
      }

      id = R.id.switch_first_day;
      SwitchCompat switchFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (switchFirstDay == null) {
        break missingId;
      }

      id = R.id.switch_hd_mode;
      SwitchCompat switchHdMode = ViewBindings.findChildViewById(rootView, id);
      if (switchHdMode == null) {
        break missingId;
      }

      id = R.id.switch_take_effect;
      SwitchCompat switchTakeEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchTakeEffect == null) {
        break missingId;
      }

      id = R.id.switch_take_source;
      SwitchCompat switchTakeSource = ViewBindings.findChildViewById(rootView, id);
      if (switchTakeSource == null) {
        break missingId;
      }

      id = R.id.trueSight_version;
      TextView trueSightVersion = ViewBindings.findChildViewById(rootView, id);
      if (trueSightVersion == null) {
        break missingId;
      }

      id = R.id.use_material_external;
      SwitchCompat useMaterialExternal = ViewBindings.findChildViewById(rootView, id);
      if (useMaterialExternal == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityCameraSettingBinding((LinearLayout) rootView, beautyMaleOpen,
          beautyPreviewOpen, btnBack, btnExport, btnVideoBitrateLevel, dumpFaceInfo, phoneModel,
          showFacePoint, switchAllPhoto, switchAlwaysUnpack, switchFirstDay, switchHdMode,
          switchTakeEffect, switchTakeSource, trueSightVersion, useMaterialExternal);
    }
    // getResourceName yields the full package:id/entry form, for example ending in id/btn_back
    // when the back button is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view means the layout and binding disagree, so binding fails at once
    // rather than leaving a null field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
