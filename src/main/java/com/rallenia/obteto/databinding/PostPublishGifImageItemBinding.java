/*
 * Binds the post_publish_gif_image_item layout: a RelativeLayout root with iv_delete, iv_gif and
 * iv_image as children. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the three children in a fixed order and builds the instance only if none is absent.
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

public final class PostPublishGifImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final ShapeableImageView ivImage;

  private PostPublishGifImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivGif,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivGif = ivGif;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPublishGifImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishGifImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind to cast; parent, if given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.post_publish_gif_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPublishGifImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The order delete, gif, image decides which id is reported when several are absent; for
    // example, with iv_gif and iv_image both missing, the message names iv_gif.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new PostPublishGifImageItemBinding((RelativeLayout) rootView, ivDelete, ivGif,
          ivImage);
    }
    // Reached only through a break, after id was set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
