/*
 * Gives typed access to the item_share_platform layout: the LinearLayout root plus ivPlatform and
 * tvPlatform. Inflating and binding an existing view share one path through bind, which checks
 * that both children exist before building the instance.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemSharePlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final TextView tvPlatform;

  private ItemSharePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlatform, @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the returned root is detached and its XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_platform, parent, false);
    // Attaching is explicit so the inflater returns the layout root, which bind needs; parent must
    // be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivPlatform is missing, the block exits here and tvPlatform is never looked up, so only
      // the first missing ID is reported.
      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      return new ItemSharePlatformBinding((LinearLayout) rootView, ivPlatform, tvPlatform);
    }
    // The exception message carries the resource name of whichever ID failed, for example the
    // tv_platform entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
