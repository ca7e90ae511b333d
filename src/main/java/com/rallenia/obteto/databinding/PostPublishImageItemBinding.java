/*
 * Wraps one inflated post_publish_image_item layout and keeps direct references to its two child
 * views, so callers never look them up by id. Both inflate methods inflate the layout and pass its
 * root to bind. bind finds each required child by id and only then calls the private constructor.
 * If any child is missing, bind throws instead of returning a partly filled binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class PostPublishImageItemBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts whatever view it gets to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public static PostPublishImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's own layout_* attributes are ignored by
    // LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false. The parent only supplies layout params here, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.post_publish_image_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private PostPublishImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @NonNull
  public static PostPublishImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in order. If iv_delete is found but iv_image is not, id still holds
      // R.id.iv_image at the break, so the message names iv_image.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new PostPublishImageItemBinding((RelativeLayout) rootView, ivDelete, ivImage);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
