/*
 * Holds the views of the video preview layout. inflate builds the tree from the layout resource
 * and calls bind, which finds nine required children by ID and passes them with the root to the
 * constructor. The root must be a RelativeLayout, and that cast happens only after all nine
 * lookups succeed. The children include a VideoPrepareView, a RecyclerView and two FrameLayouts,
 * and each is stored under its declared type, so the view with each ID must have a compatible
 * type.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.gallery.R;
import com.ralvifen.gallery.picker.widget.VideoPrepareView;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryVideoPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it. rlyParent is a separate field, found by its own
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Declared as VideoPrepareView, so the view with ID prepare_view must be that class or a
   * subclass. If it is another view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoPrepareView prepareView;

  @NonNull
  public final RelativeLayout rlyParent;

  @NonNull
  public final RecyclerView rvThumb;

  @NonNull
  public final TextView tvSend;

  public LayoutGalleryVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPhoto, @NonNull LinearLayout llyBottom,
      @NonNull FrameLayout playerContainer, @NonNull VideoPrepareView prepareView,
      @NonNull RelativeLayout rlyParent, @NonNull RecyclerView rvThumb, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.llyBottom = llyBottom;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.rlyParent = rlyParent;
    this.rvThumb = rvThumb;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. attachToRoot false makes inflate return the root
    // RelativeLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.layout_gallery_video_preview, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fly_container;
      FrameLayout flyContainer = rootView.findViewById(id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = rootView.findViewById(id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      VideoPrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      // Looked up like the other children. If the root itself carries this ID, findViewById
      // returns the root, and rlyParent and rootView are then the same view.
      id = R.id.rly_parent;
      RelativeLayout rlyParent = rootView.findViewById(id);
      if (rlyParent == null) {
        break missingId;
      }

      id = R.id.rv_thumb;
      RecyclerView rvThumb = rootView.findViewById(id);
      if (rvThumb == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all nine lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new LayoutGalleryVideoPreviewBinding((RelativeLayout) rootView, flyContainer, ivBack,
          ivPhoto, llyBottom, playerContainer, prepareView, rlyParent, rvThumb, tvSend);
    }
    // Names only the first missing child in lookup order. For example, if player_container and
    // tv_send are both absent, the message reports player_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
