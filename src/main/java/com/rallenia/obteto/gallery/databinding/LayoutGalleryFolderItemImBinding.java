/*
 * Binds layout_gallery_folder_item_im, exposing the same four child views with the same ids and
 * types as the Dark and Light folder item bindings: an ImageView, a RoundImageView and two
 * TextViews below a ConstraintLayout root. Callers use either inflate overload or call bind on a
 * view they inflated themselves. bind returns a fully populated instance, or throws a
 * NullPointerException whose message carries the resource name of the first missing id.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.RoundImageView;
import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryFolderItemImBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFolderIndicator;

  @NonNull
  public final RoundImageView ivFolderPick;

  @NonNull
  public final TextView tvFolderCount;

  @NonNull
  public final TextView tvFolderName;

  private LayoutGalleryFolderItemImBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFolderIndicator, @NonNull RoundImageView ivFolderPick,
      @NonNull TextView tvFolderCount, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.ivFolderIndicator = ivFolderIndicator;
    this.ivFolderPick = ivFolderPick;
    this.tvFolderCount = tvFolderCount;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryFolderItemImBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryFolderItemImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can generate layout params. Attachment is left
    // to addView, so the returned root is the item layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_gallery_folder_item_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryFolderItemImBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control only falls through to the exception after a break,
    // with id naming the lookup that returned null.
    missingId: {
      id = R.id.iv_folder_indicator;
      ImageView ivFolderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIndicator == null) {
        break missingId;
      }

      id = R.id.iv_folder_pick;
      RoundImageView ivFolderPick = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderPick == null) {
        break missingId;
      }

      id = R.id.tv_folder_count;
      TextView tvFolderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderCount == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      return new LayoutGalleryFolderItemImBinding((ConstraintLayout) rootView, ivFolderIndicator,
          ivFolderPick, tvFolderCount, tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
