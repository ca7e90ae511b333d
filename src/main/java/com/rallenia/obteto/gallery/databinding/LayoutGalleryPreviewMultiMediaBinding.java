/*
 * Gives typed access to the multi-media gallery preview layout: a FrameLayout root with a live
 * icon, a subsampling image view, a YdPlayerView and a PinchImageView. inflate creates the tree
 * and hands its root to bind. bind looks up all four views and fails fast if one is absent. Every
 * public field is therefore set once the object exists.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.exo.YdPlayerView;
import com.rallenia.obteto.common.widget.PinchImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryPreviewMultiMediaBinding implements ViewBinding {
  /**
   * The root is private and returned through getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView acivLiveIcon;

  @NonNull
  public final SubsamplingScaleImageView ivLongPictureShower;

  @NonNull
  public final YdPlayerView playerView;

  @NonNull
  public final PinchImageView pvGalleryItemShow;

  private LayoutGalleryPreviewMultiMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivLiveIcon,
      @NonNull SubsamplingScaleImageView ivLongPictureShower, @NonNull YdPlayerView playerView,
      @NonNull PinchImageView pvGalleryItemShow) {
    this.rootView = rootView;
    this.acivLiveIcon = acivLiveIcon;
    this.ivLongPictureShower = ivLongPictureShower;
    this.playerView = playerView;
    this.pvGalleryItemShow = pvGalleryItemShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, because inflating with attach true would return the
    // parent rather than the layout's own root, which bind must receive.
    View root = inflater.inflate(R.layout.layout_gallery_preview_multi_media, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewMultiMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in a fixed order, and id is updated before each one. The first missing
    // view stops the block, and id then names it.
    missingId: {
      id = R.id.aciv_live_icon;
      AppCompatImageView acivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivLiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_long_picture_shower;
      // The variable's declared type fixes the expected class; a view with this id of an unrelated
      // type fails with ClassCastException rather than a missing-view error.
      SubsamplingScaleImageView ivLongPictureShower = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPictureShower == null) {
        break missingId;
      }

      id = R.id.player_view;
      YdPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.pv_gallery_item_show;
      PinchImageView pvGalleryItemShow = ViewBindings.findChildViewById(rootView, id);
      if (pvGalleryItemShow == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the bound root to be one; bind on any other root view
      // fails here.
      return new LayoutGalleryPreviewMultiMediaBinding((FrameLayout) rootView, acivLiveIcon,
          ivLongPictureShower, playerView, pvGalleryItemShow);
    }
    // Only a failed lookup gets here; the resource name makes the message readable, for example
    // ending in "id/player_view" when the player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
