/*
 * Binds the item_share_level_2 layout to fields for its LinearLayout root, ivPlatform and
 * tvPlatform. Whichever entry point is used, creation ends in bind, so an instance exists only
 * when both child views were found.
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

public final class ItemShareLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final TextView tvPlatform;

  private ItemShareLevel2Binding(@NonNull LinearLayout rootView,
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
  public static ItemShareLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent rather than the layout root, so
    // attaching is done by hand and bind always gets the root; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_share_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareLevel2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and on the first null the break carries the current id out to
    // the error path.
    missingId: {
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

      return new ItemShareLevel2Binding((LinearLayout) rootView, ivPlatform, tvPlatform);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
