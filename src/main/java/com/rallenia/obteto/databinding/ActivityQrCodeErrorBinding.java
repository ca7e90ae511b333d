/*
 * Wraps the QR code error layout. `bind` finds a MaterialButton, two TextViews and a SimpleToolbar
 * below a ConstraintLayout root by id and keeps them in public final fields. `inflate` creates the
 * tree and delegates to `bind`. A missing view stops the lookup at once with a
 * NullPointerException that names its resource.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ActivityQrCodeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton tvInvite;

  @NonNull
  public final TextView tvNoQrCode;

  @NonNull
  public final TextView tvShareTips;

  /**
   * Assigned from the `view_tool` id. A view of a class other than SimpleToolbar under that id
   * throws ClassCastException in `bind`.
   */
  @NonNull
  public final SimpleToolbar viewTool;

  private ActivityQrCodeErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton tvInvite, @NonNull TextView tvNoQrCode, @NonNull TextView tvShareTips,
      @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.tvInvite = tvInvite;
    this.tvNoQrCode = tvNoQrCode;
    this.tvShareTips = tvShareTips;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so `parent` only supplies layout parameters. Adding the
   * root to `parent` afterwards needs `parent` to be non-null.
   */
  @NonNull
  public static ActivityQrCodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides which id a failure reports. For example, with `tvInvite` present
      // and both TextViews missing, the message names `tvNoQrCode`.
      id = R.id.tvInvite;
      MaterialButton tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvNoQrCode;
      TextView tvNoQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQrCode == null) {
        break missingId;
      }

      id = R.id.tvShareTips;
      TextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTips == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // All four lookups succeeded. The root is cast to ConstraintLayout and throws
      // ClassCastException if it is of another class.
      return new ActivityQrCodeErrorBinding((ConstraintLayout) rootView, tvInvite, tvNoQrCode,
          tvShareTips, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
