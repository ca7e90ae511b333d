/*
 * Binds a toolbar layout whose root is a Toolbar holding a back image, two MaterialButtons, a
 * title container and a title text. bind looks up the five children by id in order and throws on
 * the first one missing. The root appears twice in the result, as rootView and as rootToolbar.
 * inflate always builds the layout and defers to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton imgQrCode;

  @NonNull
  public final MaterialButton imgSetting;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Same object as rootView: it is the root cast, not a view found by id.
   */
  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final TextView tvTitle;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull MaterialButton imgQrCode, @NonNull MaterialButton imgSetting,
      @NonNull RelativeLayout rlTitle, @NonNull Toolbar rootToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.imgQrCode = imgQrCode;
    this.imgSetting = imgSetting;
    this.rlTitle = rlTitle;
    this.rootToolbar = rootToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled by the next step.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The buttons are typed MaterialButton, so the views at these ids must be MaterialButtons or
      // the assignment throws ClassCastException.
      id = R.id.img_qr_code;
      MaterialButton imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_setting;
      MaterialButton imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a non-Toolbar root throws ClassCastException
      // before tvTitle is checked. No id is recorded for it because it is never missing.
      Toolbar rootToolbar = (Toolbar) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rootToolbar both receive the same Toolbar.
      return new ToolbarBinding((Toolbar) rootView, back, imgQrCode, imgSetting, rlTitle,
          rootToolbar, tvTitle);
    }
    // For example, if img_setting is absent, back and img_qr_code are found first, id holds
    // R.id.img_setting, and rlTitle and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
