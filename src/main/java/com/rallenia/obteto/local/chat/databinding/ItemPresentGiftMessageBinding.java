/*
 * Gives typed access to the item_present_gift_message layout: a LinearLayout root with a gift
 * icon, a loading ProgressBar and three text views. Both inflate methods end in bind, which checks
 * the children in order and throws NullPointerException naming the first missing id. The root is
 * exposed twice, through getRoot and through the public llyRoot field, and both refer to the same
 * LinearLayout.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ItemPresentGiftMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final LinearLayout llyRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvCharmContent;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvReplay;

  private ItemPresentGiftMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGiftIcon, @NonNull LinearLayout llyRoot,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvCharmContent,
      @NonNull TextView tvGiftContent, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.llyRoot = llyRoot;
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
    // Attaching is left to the addView below, so the inflater uses the parent only for layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_present_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentGiftMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_giftIcon;
      AppCompatImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      // llyRoot is taken from the root rather than searched for, because findChildViewById
      // inspects only descendants. The cast sits between two lookups, so a root that is not a
      // LinearLayout throws ClassCastException only after the icon has been found.
      LinearLayout llyRoot = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_charmContent;
      TextView tvCharmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmContent == null) {
        break missingId;
      }

      id = R.id.tv_giftContent;
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      return new ItemPresentGiftMessageBinding((LinearLayout) rootView, ivGiftIcon, llyRoot,
          pbLoading, tvCharmContent, tvGiftContent, tvReplay);
    }
    // For example, with the icon, progress bar and charm text present but no tv_giftContent, id
    // holds R.id.tv_giftContent at the break and that name is reported. tv_replay is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
