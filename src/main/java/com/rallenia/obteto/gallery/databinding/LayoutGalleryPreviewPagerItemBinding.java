/*
 * Gives typed access to the gallery preview pager item layout. It holds the same four child types
 * as the multi-media binding, a live icon, a subsampling image view, a YdPlayerView and a
 * PinchImageView, under a FrameLayout root, but inflates layout_gallery_preview_pager_item. Both
 * inflate overloads delegate to bind. bind either builds a binding with every field set or throws
 * naming the first absent view.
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

public final class LayoutGalleryPreviewPagerItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as FrameLayout.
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

  private LayoutGalleryPreviewPagerItemBinding(@NonNull FrameLayout rootView,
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
  public static LayoutGalleryPreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so that bind gets the item's root
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_gallery_preview_pager_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed in order, each storing its id first, so breaking out leaves id on the first
    // view that could not be found.
    missingId: {
      id = R.id.aciv_live_icon;
      AppCompatImageView acivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivLiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_long_picture_shower;
      // The assignment checks the found view's class; an id reused on a different widget type
      // throws ClassCastException here.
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

      // The root must be a FrameLayout, or this cast fails.
      return new LayoutGalleryPreviewPagerItemBinding((FrameLayout) rootView, acivLiveIcon,
          ivLongPictureShower, playerView, pvGalleryItemShow);
    }
    // Converts the recorded id to its resource name so the exception says which view the layout
    // lacks, e.g. "id/pv_gallery_item_show".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
