/*
 * Wraps the thumbnail item layout, a LinearLayout root, in typed references to its selector image,
 * thumbnail image and selection RelativeLayout. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child once, in a fixed order, and throws on the first one
 * that is absent, so callers can then read the public fields directly.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryItemThumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelector;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final RelativeLayout rlySelect;

  private LayoutGalleryItemThumbBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelector, @NonNull AppCompatImageView ivThumb,
      @NonNull RelativeLayout rlySelect) {
    this.rootView = rootView;
    this.ivSelector = ivSelector;
    this.ivThumb = ivThumb;
    this.rlySelect = rlySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryItemThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryItemThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attachment is left to
    // addView below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_gallery_item_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryItemThumbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first view not
    // found: with iv_selector present but iv_thumb absent, the second check breaks, the message
    // names iv_thumb, and rly_select is never looked up.
    missingId: {
      id = R.id.iv_selector;
      AppCompatImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rly_select;
      RelativeLayout rlySelect = ViewBindings.findChildViewById(rootView, id);
      if (rlySelect == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException, but
      // only after all three lookups succeed.
      return new LayoutGalleryItemThumbBinding((LinearLayout) rootView, ivSelector, ivThumb,
          rlySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
