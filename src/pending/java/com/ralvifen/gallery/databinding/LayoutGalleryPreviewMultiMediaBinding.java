/*
 * Exposes the four child views of a media preview item (a live icon, a subsampling image view, a
 * player view and a pinch image view) under a frame layout root. inflate creates the hierarchy
 * from the layout resource and passes its root to bind. bind looks the children up by ID in a
 * fixed order and builds the holder only if all four exist. The first missing one stops the
 * lookups and raises a NullPointerException with that ID's resource name.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.common.exo.YdPlayerView;
import com.ralvifen.common.widget.PinchImageView;
import com.ralvifen.common.widget.subsampling.SubsamplingScaleImageView;
import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryPreviewMultiMediaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView liveIcon;

  @NonNull
  public final SubsamplingScaleImageView longPictureShower;

  @NonNull
  public final YdPlayerView playerView;

  @NonNull
  public final PinchImageView pictureView;

  public LayoutGalleryPreviewMultiMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView liveIcon, @NonNull SubsamplingScaleImageView longPictureShower,
      @NonNull YdPlayerView playerView, @NonNull PinchImageView pictureView) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.longPictureShower = longPictureShower;
    this.playerView = playerView;
    this.pictureView = pictureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container; the returned root has no attachment and no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached; addView adds the root only on request, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_gallery_preview_multi_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewMultiMediaBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the child that failed.
    int id;
    missingId: {
      // The lookups run in the order live icon, long picture view, player, picture view; when
      // several are missing, only the first in this order is reported.
      id = R.id.aciv_live_icon;
      AppCompatImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.iv_long_picture_shower;
      SubsamplingScaleImageView longPictureShower = rootView.findViewById(id);
      if (longPictureShower == null) {
        break missingId;
      }

      id = R.id.player_view;
      YdPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.pv_gallery_item_show;
      PinchImageView pictureView = rootView.findViewById(id);
      if (pictureView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new LayoutGalleryPreviewMultiMediaBinding((FrameLayout) rootView, liveIcon,
          longPictureShower, playerView, pictureView);
    }
    // Turns the failing numeric ID into its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
