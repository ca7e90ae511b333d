/*
 * Binds layout_gallery_camera_item, whose root is a SquareConstraintLayout, and holds two required
 * AppCompatImageView children found by id. inflate creates the tree and passes it to bind. bind
 * exposes the root twice, privately as rootView for getRoot and publicly as itemView. It throws a
 * NullPointerException naming the missing id if either child is absent.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.gallery.picker.widget.SquareConstraintLayout;

public final class LayoutGalleryCameraItemBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final SquareConstraintLayout itemView;

  @NonNull
  public final AppCompatImageView ivGalleryPick;

  @NonNull
  public final AppCompatImageView ivGif;

  private LayoutGalleryCameraItemBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull SquareConstraintLayout itemView, @NonNull AppCompatImageView ivGalleryPick,
      @NonNull AppCompatImageView ivGif) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivGalleryPick = ivGalleryPick;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryCameraItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before the missing-id check can report anything.
      SquareConstraintLayout itemView = (SquareConstraintLayout) rootView;

      id = R.id.iv_gallery_pick;
      AppCompatImageView ivGalleryPick = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPick == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      return new LayoutGalleryCameraItemBinding((SquareConstraintLayout) rootView, itemView,
          ivGalleryPick, ivGif);
    }
    // Only reached by a break; id is R.id.iv_gallery_pick if that lookup failed, otherwise
    // R.id.iv_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
