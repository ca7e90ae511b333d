/*
 * Gives typed access to the views of the activity_camera_setting layout. Either inflate overload
 * turns the layout into a view tree and passes its root to bind. bind finds each required view by
 * id under that root, and only when all of them are found does it build the binding. bind can also
 * be called on a tree that was inflated elsewhere. The first view bind cannot find stops the
 * lookups and raises an exception naming its id, so a returned binding never has a null field.
 * Every field is final and set once, so a binding always refers to the same view objects.
 */
package com.ralvifen.camera.databinding;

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

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

/**
 * The fields match the ids that bind looks up. Adding a view means adding a field, a constructor
 * parameter, a lookup step and an argument in the constructor call, each in matching order.
 */
public final class ActivityCameraSettingBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot returns it and it is the
   * view a caller places on screen.
   */
  @NonNull
  public final LinearLayout rootView;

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

  public ActivityCameraSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat beautyMaleOpen, @NonNull SwitchCompat beautyPreviewOpen,
      @NonNull ImageButton btnBack, @NonNull Button btnExport, @NonNull Button btnVideoBitrateLevel,
      @NonNull SwitchCompat dumpFaceInfo, @NonNull TextView phoneModel,
      @NonNull SwitchCompat showFacePoint, @NonNull SwitchCompat switchAllPhoto,
      @NonNull SwitchCompat switchAlwaysUnpack, @NonNull SwitchCompat switchFirstDay,
      @NonNull SwitchCompat switchHdMode, @NonNull SwitchCompat switchTakeEffect,
      @NonNull SwitchCompat switchTakeSource, @NonNull TextView trueSightVersion,
      @NonNull SwitchCompat useMaterialExternal) {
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

  /**
   * This returns the stored root on every call; no views are created or looked up here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent, and bind gets the tree it expects. A non-null parent still supplies layout params for
   * the root. If attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and everything below it, in the order shown. For example,
   * if btn_export is absent, the three earlier lookups succeed and id is left as R.id.btn_export.
   * The method then throws without searching for the remaining twelve views.
   */
  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.beauty_male_open;
      SwitchCompat beautyMaleOpen = rootView.findViewById(id);
      if (beautyMaleOpen == null) {
        break missingId;
      }

      id = R.id.beauty_preview_open;
      SwitchCompat beautyPreviewOpen = rootView.findViewById(id);
      if (beautyPreviewOpen == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_video_bitrate_level;
      Button btnVideoBitrateLevel = rootView.findViewById(id);
      if (btnVideoBitrateLevel == null) {
        break missingId;
      }

      id = R.id.dump_face_info;
      SwitchCompat dumpFaceInfo = rootView.findViewById(id);
      if (dumpFaceInfo == null) {
        break missingId;
      }

      id = R.id.phone_model;
      TextView phoneModel = rootView.findViewById(id);
      if (phoneModel == null) {
        break missingId;
      }

      id = R.id.show_face_point;
      SwitchCompat showFacePoint = rootView.findViewById(id);
      if (showFacePoint == null) {
        break missingId;
      }

      id = R.id.switch_all_photo;
      SwitchCompat switchAllPhoto = rootView.findViewById(id);
      if (switchAllPhoto == null) {
        break missingId;
      }

      id = R.id.switch_always_unpack;
      SwitchCompat switchAlwaysUnpack = rootView.findViewById(id);
      if (switchAlwaysUnpack == null) {
        break missingId;
      }

      id = R.id.switch_first_day;
      SwitchCompat switchFirstDay = rootView.findViewById(id);
      if (switchFirstDay == null) {
        break missingId;
      }

      id = R.id.switch_hd_mode;
      SwitchCompat switchHdMode = rootView.findViewById(id);
      if (switchHdMode == null) {
        break missingId;
      }

      id = R.id.switch_take_effect;
      SwitchCompat switchTakeEffect = rootView.findViewById(id);
      if (switchTakeEffect == null) {
        break missingId;
      }

      id = R.id.switch_take_source;
      SwitchCompat switchTakeSource = rootView.findViewById(id);
      if (switchTakeSource == null) {
        break missingId;
      }

      id = R.id.trueSight_version;
      TextView trueSightVersion = rootView.findViewById(id);
      if (trueSightVersion == null) {
        break missingId;
      }

      id = R.id.use_material_external;
      SwitchCompat useMaterialExternal = rootView.findViewById(id);
      if (useMaterialExternal == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException only when all fifteen ids were found.
      return new ActivityCameraSettingBinding((LinearLayout) rootView, beautyMaleOpen,
          beautyPreviewOpen, btnBack, btnExport, btnVideoBitrateLevel, dumpFaceInfo, phoneModel,
          showFacePoint, switchAllPhoto, switchAlwaysUnpack, switchFirstDay, switchHdMode,
          switchTakeEffect, switchTakeSource, trueSightVersion, useMaterialExternal);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled with a plain NullPointerException, so a catch block cannot tell
    // it apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
