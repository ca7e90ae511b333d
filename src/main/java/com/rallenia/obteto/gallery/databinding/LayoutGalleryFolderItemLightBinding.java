/*
 * Binds layout_gallery_folder_item_light under a ConstraintLayout root and holds four required
 * children as final public fields, with the same ids and view types as the Dark and Im folder item
 * bindings. bind resolves them in order and constructs the binding only when none is null. An
 * absent id ends the lookups and is reported by resource name in a NullPointerException. Because
 * the fields are final and public, callers read them directly and cannot reassign them.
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

public final class LayoutGalleryFolderItemLightBinding implements ViewBinding {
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

  private LayoutGalleryFolderItemLightBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGalleryFolderItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryFolderItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gallery_folder_item_light, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null. The root was
      // inflated unattached, so this is the one place it joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryFolderItemLightBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Example: if tv_folder_count is missing, id is set to R.id.tv_folder_count, the null check
    // breaks out, and tv_folder_name is never looked up.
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

      return new LayoutGalleryFolderItemLightBinding((ConstraintLayout) rootView, ivFolderIndicator,
          ivFolderPick, tvFolderCount, tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
