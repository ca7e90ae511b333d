/*
 * Wraps the rc_item_group_information_notification_message layout, whose whole tree is a single
 * TextView with no child lookups, so binding can fail only on a null or mistyped root.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemGroupInformationNotificationMessageBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView rootText;

  public RcItemGroupInformationNotificationMessageBinding(@NonNull TextView rootView,
      @NonNull TextView rootText) {
    this.rootView = rootView;
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_group_information_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of the missing-id error path the other bindings use,
    // because there is no lookup whose id could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootText is the root itself, so rootView and rootText always hold the same TextView; a root
    // of any other type throws ClassCastException here.
    TextView rootText = (TextView) rootView;

    return new RcItemGroupInformationNotificationMessageBinding((TextView) rootView, rootText);
  }
}
