/*
 * Wraps a FrameLayout root with a state image, a state description text and a second text view
 * named tvGmsGoOpen. bind looks the three up in the order image, tvGmsGoOpen, description, and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException with
 * the first missing id's resource name. The inflate overloads create the tree and finish in bind.
 */
package com.rallenia.obteto.databinding;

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

import com.rallenia.obteto.R;

public final class LayoutGmsCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStateImage;

  @NonNull
  public final TextView tvGmsGoOpen;

  @NonNull
  public final TextView tvStateDesc;

  private LayoutGmsCheckBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStateImage,
      @NonNull TextView tvGmsGoOpen, @NonNull TextView tvStateDesc) {
    this.rootView = rootView;
    this.ivStateImage = ivStateImage;
    this.tvGmsGoOpen = tvGmsGoOpen;
    this.tvStateDesc = tvStateDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as from the one-argument overload, the root gets no layout params from a
    // parent; attachToParent is then false, so nothing is added.
    View root = inflater.inflate(R.layout.layout_gms_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGmsCheckBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_state_image;
      ImageView ivStateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStateImage == null) {
        break missingId;
      }

      id = R.id.tvGmsGoOpen;
      TextView tvGmsGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGmsGoOpen == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      return new LayoutGmsCheckBinding((FrameLayout) rootView, ivStateImage, tvGmsGoOpen,
          tvStateDesc);
    }
    // Example: if iv_state_image and tvGmsGoOpen are found but tv_state_desc is missing, id equals
    // R.id.tv_state_desc here, and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
