/*
 * Holds typed references to the views of the item_layout_status_detail_photo_status layout: a root
 * RoundRectLayout and one AppCompatImageView. Both inflate overloads end in bind, which looks up
 * iv_status_photo and builds the binding, or throws naming that ID when it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;

public final class ItemLayoutStatusDetailPhotoStatusBinding implements ViewBinding {
  @NonNull
  private final RoundRectLayout rootView;

  /**
   * Alias of the root, set from the same cast as rootView.
   */
  @NonNull
  public final RoundRectLayout clStatusRoot;

  @NonNull
  public final AppCompatImageView ivStatusPhoto;

  private ItemLayoutStatusDetailPhotoStatusBinding(@NonNull RoundRectLayout rootView,
      @NonNull RoundRectLayout clStatusRoot, @NonNull AppCompatImageView ivStatusPhoto) {
    this.rootView = rootView;
    this.clStatusRoot = clStatusRoot;
    this.ivStatusPhoto = ivStatusPhoto;
  }

  @Override
  @NonNull
  public RoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatusDetailPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the inflated root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatusDetailPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_status_detail_photo_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatusDetailPhotoStatusBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the throw is reached only when iv_status_photo is missing, so
    // id always holds that ID there.
    missingId: {
      RoundRectLayout clStatusRoot = (RoundRectLayout) rootView;

      id = R.id.iv_status_photo;
      AppCompatImageView ivStatusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      return new ItemLayoutStatusDetailPhotoStatusBinding((RoundRectLayout) rootView, clStatusRoot,
          ivStatusPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
