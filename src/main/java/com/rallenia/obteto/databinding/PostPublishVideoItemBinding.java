/*
 * Binds the post_publish_video_item layout, a RelativeLayout with three image views, and exposes
 * them as final fields. inflate inflates the layout without attaching, adds it to the parent when
 * requested, and then hands it to bind. bind finds iv_delete, iv_image and iv_video_icon in that
 * order and calls the private constructor only if all three exist. The first missing view's
 * resource name ends up in a NullPointerException.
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

public final class PostPublishVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivVideoIcon;

  @NonNull
  public static PostPublishVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it is done explicitly below when asked.
    View root = inflater.inflate(R.layout.post_publish_video_item, parent, false);
    // A null parent with attachToParent true fails at addView.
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

  private PostPublishVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivVideoIcon) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivVideoIcon = ivVideoIcon;
  }

  @NonNull
  public static PostPublishVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. If iv_image is absent, id holds R.id.iv_image and
      // iv_video_icon is never searched.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // A view with this id that is not a ShapeableImageView fails with ClassCastException on this
      // assignment.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      AppCompatImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      // All three children were found at this point, so every field is set to a non-null view.
      return new PostPublishVideoItemBinding((RelativeLayout) rootView, ivDelete, ivImage,
          ivVideoIcon);
    }
    // Resolves the last assigned id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
