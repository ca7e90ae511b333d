/*
 * Binds the ugckit_item_video_progress_thumbnail layout, a RelativeLayout root holding one
 * ImageView for a thumbnail. inflate creates the tree and passes it to bind, which requires that
 * single child and throws with its resource name if it is missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UgckitItemVideoProgressThumbnailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoProgressThumbnail;

  @NonNull
  public static UgckitItemVideoProgressThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemVideoProgressThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater but by the addView call that follows.
    View root = inflater.inflate(R.layout.ugckit_item_video_progress_thumbnail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UgckitItemVideoProgressThumbnailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoProgressThumbnail) {
    this.rootView = rootView;
    this.ivVideoProgressThumbnail = ivVideoProgressThumbnail;
  }

  @NonNull
  public static UgckitItemVideoProgressThumbnailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child, so any failure in bind names this id.
      id = R.id.iv_video_progress_thumbnail;
      ImageView ivVideoProgressThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoProgressThumbnail == null) {
        break missingId;
      }

      // Casts the root, which must therefore be a RelativeLayout.
      return new UgckitItemVideoProgressThumbnailBinding((RelativeLayout) rootView,
          ivVideoProgressThumbnail);
    }
    // Reached only when the thumbnail view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
