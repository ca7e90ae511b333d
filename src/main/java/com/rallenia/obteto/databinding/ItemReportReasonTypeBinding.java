/*
 * Binds the item_report_reason_type layout, a RelativeLayout holding an image and a text view, to
 * typed fields; inflate feeds bind, which fails with a NullPointerException naming the first view
 * it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemReportReasonTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final TextView textType;

  /**
   * Kept private so instances come only from bind, which has already checked both views for null.
   */
  private ItemReportReasonTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgType, @NonNull TextView textType) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, the view to place in a container or
    // list.
    return rootView;
  }

  @NonNull
  public static ItemReportReasonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent is honored
    // separately so the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_report_reason_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonTypeBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      id = R.id.img_type;
      AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // Checked after img_type, so if both views are missing the exception names img_type.
      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemReportReasonTypeBinding((RelativeLayout) rootView, imgType, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
