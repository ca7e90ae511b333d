/*
 * Gives typed access to the views of the item_map_gift_cluster layout: a gift box image and two
 * text views under a RelativeLayout root. Both inflate overloads build the view tree and hand its
 * root to bind, which looks up each child by ID and fails with an exception naming the first ID it
 * cannot find. Callers that already have the inflated view call bind directly.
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

public final class ItemMapGiftClusterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGiftBox;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlockTimeTips;

  private ItemMapGiftClusterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGiftBox, @NonNull TextView tvTime,
      @NonNull TextView tvUnlockTimeTips) {
    this.rootView = rootView;
    this.ivGiftBox = ivGiftBox;
    this.tvTime = tvTime;
    this.tvUnlockTimeTips = tvUnlockTimeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapGiftClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapGiftClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can take layout params from it, without attaching;
    // attaching happens below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_gift_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapGiftClusterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view: if tv_time
    // is absent, the block exits with id equal to R.id.tv_time and tv_unlock_time_tips is never
    // looked up.
    missingId: {
      id = R.id.iv_gift_box;
      AppCompatImageView ivGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBox == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unlock_time_tips;
      TextView tvUnlockTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTimeTips == null) {
        break missingId;
      }

      return new ItemMapGiftClusterBinding((RelativeLayout) rootView, ivGiftBox, tvTime,
          tvUnlockTimeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
