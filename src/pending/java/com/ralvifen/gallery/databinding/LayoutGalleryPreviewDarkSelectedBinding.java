/*
 * Wraps a preview layout so callers reach its root constraint layout, a top spacer, a confirm text
 * view and a view pager through typed final fields instead of repeated lookups. Both inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind finds each
 * required child by ID in a fixed order and builds the holder only after every lookup succeeds. An
 * included top bar is handed to its own binding class along the way. The first absent child stops
 * the lookups and ends bind with a NullPointerException that names that resource.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryPreviewDarkSelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final ViewPager2 galleryPager;

  public LayoutGalleryPreviewDarkSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGalleryTopbarBinding includeGalleryShowTop, @NonNull Space spaceTop,
      @NonNull TextView confirmTextView, @NonNull ViewPager2 galleryPager) {
    this.rootView = rootView;
    this.spaceTop = spaceTop;
    this.confirmTextView = confirmTextView;
    this.galleryPager = galleryPager;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use the root's constraint API
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewDarkSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing attaches it, so
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added with addView only on request; this
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_preview_dark_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkSelectedBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.include_gallery_show_top;
      View includeGalleryShowTop = rootView.findViewById(id);
      if (includeGalleryShowTop == null) {
        break missingId;
      }
      // The included top bar is bound through its own binding's bind before the remaining lookups
      // here run.
      LayoutGalleryTopbarBinding binding_includeGalleryShowTop = LayoutGalleryTopbarBinding.bind(includeGalleryShowTop);

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_gallery_show_confirm;
      TextView confirmTextView = rootView.findViewById(id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.vp_gallery_show;
      ViewPager2 galleryPager = rootView.findViewById(id);
      if (galleryPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new LayoutGalleryPreviewDarkSelectedBinding((ConstraintLayout) rootView,
          binding_includeGalleryShowTop, spaceTop, confirmTextView, galleryPager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a missing pager yields a name ending in id/vp_gallery_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
