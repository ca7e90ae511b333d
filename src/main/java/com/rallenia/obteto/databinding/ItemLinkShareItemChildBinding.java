/*
 * Binds the link-share child item layout: inflate creates a ConstraintLayout tree, optionally adds
 * it to a parent and hands it to bind, which looks up a platform image view and a platform text
 * view. Both must exist; the first one missing aborts bind with a NullPointerException whose
 * message carries that view's resource name, and nothing is returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLinkShareItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final TextView tvPlatform;

  private ItemLinkShareItemChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlatform, @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkShareItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkShareItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below is the only way the view enters parent, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_link_share_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkShareItemChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    // iv_platform is checked before tv_platform; with both absent the error reports iv_platform.
    // The root is cast to ConstraintLayout only after both lookups succeed.
    missingId: {
      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      return new ItemLinkShareItemChildBinding((ConstraintLayout) rootView, ivPlatform,
          tvPlatform);
    }
    // getResourceName converts the failing integer ID into its package:type/name form, for example
    // one ending in id/tv_platform when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
