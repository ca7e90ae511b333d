/*
 * Binds the activity_custom_capture layout: a FrameLayout root with a barcode scanner view, a
 * network-error view, a no-camera-permission panel, back and open-camera controls, and three text
 * views. inflate creates the view tree and always ends in bind, which fetches eight children by id
 * and reuses the root as rootLayout. The result is an immutable holder whose fields are all
 * non-null, since bind throws on the first absent id rather than returning a partial binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.NetworkErrorView;

public final class ActivityCustomCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnQrcode;

  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  @NonNull
  public final NetworkErrorView errorLayout;

  @NonNull
  public final FrameLayout flNoCameraPermission;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llOpenCamera;

  /**
   * Refers to the same object as getRoot(), since bind fills it from the root view instead of a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvAlbumIdentification;

  @NonNull
  public final TextView tvToast;

  private ActivityCustomCaptureBinding(@NonNull FrameLayout rootView, @NonNull TextView btnQrcode,
      @NonNull DecoratedBarcodeView dbvCustom, @NonNull NetworkErrorView errorLayout,
      @NonNull FrameLayout flNoCameraPermission, @NonNull ImageView imgBack,
      @NonNull LinearLayout llOpenCamera, @NonNull FrameLayout rootLayout,
      @NonNull TextView tvAlbumIdentification, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.btnQrcode = btnQrcode;
    this.dbvCustom = dbvCustom;
    this.errorLayout = errorLayout;
    this.flNoCameraPermission = flNoCameraPermission;
    this.imgBack = imgBack;
    this.llOpenCamera = llOpenCamera;
    this.rootLayout = rootLayout;
    this.tvAlbumIdentification = tvAlbumIdentification;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCaptureBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Lookups run in field order, and each sets id before searching so a break leaves id on the
    // view that was not found; for example a layout lacking dbv_custom stops right after
    // btn_qrcode succeeds and reports dbv_custom, without trying the remaining six ids.
    missingId: {
      id = R.id.btn_qrcode;
      TextView btnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = ViewBindings.findChildViewById(rootView, id);
      if (dbvCustom == null) {
        break missingId;
      }

      id = R.id.error_layout;
      NetworkErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fl_no_camera_permission;
      FrameLayout flNoCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (flNoCameraPermission == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_open_camera;
      LinearLayout llOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCamera == null) {
        break missingId;
      }

      // No lookup here: rootLayout is the root cast to FrameLayout, so the layout's root must be a
      // FrameLayout or this line throws ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tvAlbumIdentification;
      TextView tvAlbumIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumIdentification == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new ActivityCustomCaptureBinding((FrameLayout) rootView, btnQrcode, dbvCustom,
          errorLayout, flNoCameraPermission, imgBack, llOpenCamera, rootLayout,
          tvAlbumIdentification, tvToast);
    }
    // getResourceName maps the numeric id to its resource name for the message, and the throw
    // below means the method never returns a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
