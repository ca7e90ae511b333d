/*
 * Exposes a pager item's live icon, subsampling image view, player view and pinch image view under
 * a frame layout root. inflate creates the views from the layout resource and passes the root to
 * bind. bind resolves the same four IDs as LayoutGalleryPreviewMultiMediaBinding in the same
 * order, so the two differ in the layout they inflate. Any missing child ends bind with a
 * NullPointerException naming the first absent ID.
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

public final class LayoutGalleryPreviewPagerItemBinding implements ViewBinding {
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

  public LayoutGalleryPreviewPagerItemBinding(@NonNull FrameLayout rootView,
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
  public static LayoutGalleryPreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the caller has to attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when asked; that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_preview_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewPagerItemBinding bind(@NonNull View rootView) {
    // id always holds the ID just searched, which is what the error message reports after a break.
    int id;
    missingId: {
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

      // The player is looked up as YdPlayerView, so the layout must declare that class or a
      // subclass under this ID, or the assignment throws ClassCastException.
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

      // The root is cast to FrameLayout, so the layout's top element must be one, or a
      // ClassCastException follows.
      return new LayoutGalleryPreviewPagerItemBinding((FrameLayout) rootView, liveIcon,
          longPictureShower, playerView, pictureView);
    }
    // The numeric ID of the failed lookup is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
