/*
 * Wraps the rc_item_message_echo_pic layout, whose root is also its only bound view: an
 * AppCompatImageView exposed both through getRoot and as ivEchoItem. inflate builds the tree and
 * passes the root to bind, which does no id lookups.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

public final class RcItemMessageEchoPicBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivEchoItem;

  private RcItemMessageEchoPicBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivEchoItem) {
    this.rootView = rootView;
    this.ivEchoItem = ivEchoItem;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageEchoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageEchoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_message_echo_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMessageEchoPicBinding bind(@NonNull View rootView) {
    // An explicit null check throws a NullPointerException named after rootView before any cast.
    // With no child lookups, the only other failure is a ClassCastException when the root is not
    // an AppCompatImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView ivEchoItem = (AppCompatImageView) rootView;

    return new RcItemMessageEchoPicBinding((AppCompatImageView) rootView, ivEchoItem);
  }
}
