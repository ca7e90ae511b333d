/*
 * Binds the item_present_gift_message layout, exposing its LinearLayout root, gift icon, progress
 * bar and three text views. bind looks up five children by id in order and constructs the binding
 * once all are found. The layout field is not looked up; it is the root itself, so when built
 * through bind, layout and rootView are the same object.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPresentGiftMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  /**
   * Same object as rootView when created by bind; changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvCharmContent;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvReplay;

  public ItemPresentGiftMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGiftIcon, @NonNull LinearLayout layout,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvCharmContent,
      @NonNull TextView tvGiftContent, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.layout = layout;
    this.pbLoading = pbLoading;
    this.tvCharmContent = tvCharmContent;
    this.tvGiftContent = tvGiftContent;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_present_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentGiftMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_giftIcon;
      AppCompatImageView ivGiftIcon = rootView.findViewById(id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, even if a later id would also be missing.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_charmContent;
      TextView tvCharmContent = rootView.findViewById(id);
      if (tvCharmContent == null) {
        break missingId;
      }

      id = R.id.tv_giftContent;
      TextView tvGiftContent = rootView.findViewById(id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      // This cast repeats the one above on the same view and cannot fail once that one succeeded.
      return new ItemPresentGiftMessageBinding((LinearLayout) rootView, ivGiftIcon, layout,
          pbLoading, tvCharmContent, tvGiftContent, tvReplay);
    }
    // Example: with iv_giftIcon and pb_loading present but tv_charmContent absent, id holds the
    // tv_charmContent id here and the two remaining text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
