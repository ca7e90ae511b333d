/*
 * Binds one media page of the preview: bind finds a loading ProgressBar, a player FrameLayout, a
 * StatusVideoPrepareView and a PhotoView by id under a FrameLayout root. The private constructor
 * keeps them in final fields, and inflate supplies the view tree from
 * layout_gallery_preview_image_view. Lookups run in a fixed order, and the first id not found ends
 * binding with a NullPointerException carrying its resource name.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;

public final class LayoutGalleryPreviewImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  @NonNull
  public final PhotoView pvGalleryItemShow;

  private LayoutGalleryPreviewImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull FrameLayout playerContainer,
      @NonNull StatusVideoPrepareView prepareView, @NonNull PhotoView pvGalleryItemShow) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.pvGalleryItemShow = pvGalleryItemShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, and the addView below does the
    // attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_preview_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      StatusVideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      // pv_gallery_item_show is the same id LayoutGalleryPreviewImPictureItemBinding reads as a
      // PinchImageView. Here the generic lookup's result is assigned to a PhotoView, so a view of
      // another type under this id throws ClassCastException.
      id = R.id.pv_gallery_item_show;
      PhotoView pvGalleryItemShow = ViewBindings.findChildViewById(rootView, id);
      if (pvGalleryItemShow == null) {
        break missingId;
      }

      return new LayoutGalleryPreviewImageViewBinding((FrameLayout) rootView, pbLoading,
          playerContainer, prepareView, pvGalleryItemShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
