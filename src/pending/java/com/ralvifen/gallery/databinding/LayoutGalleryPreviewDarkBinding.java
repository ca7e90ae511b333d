/*
 * Binds the layout_gallery_preview_dark layout: an included top bar, a Space, a confirm TextView
 * and a ViewPager2. bind finds the included top bar's view and binds it with
 * LayoutGalleryTopbarBinding.bind, then looks up the other three children in order. It returns a
 * binding, or throws NullPointerException naming the first id not found. The nested top bar
 * binding reaches the constructor but no field keeps it.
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

import unnamed.pp;

public final class LayoutGalleryPreviewDarkBinding implements pp {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvShowConfirm;

  @NonNull
  public final ViewPager2 vpShow;

  // The included top bar binding is accepted but not kept.
  public LayoutGalleryPreviewDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGalleryTopbarBinding includeTopbar, @NonNull Space spaceTop,
      @NonNull TextView tvShowConfirm, @NonNull ViewPager2 vpShow) {
    // Only these three children are stored, so code needing the top bar's views must look them up
    // from include_gallery_show_top itself.
    this.rootView = rootView;
    this.spaceTop = spaceTop;
    this.tvShowConfirm = tvShowConfirm;
    this.vpShow = vpShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.layout_gallery_preview_dark, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The include is searched first. If it and later children are all absent, the message names
      // include_gallery_show_top.
      id = R.id.include_gallery_show_top;
      View includeTopbar = rootView.findViewById(id);
      if (includeTopbar == null) {
        break missingId;
      }
      // The nested bind runs before space_top, tv_gallery_show_confirm and vp_gallery_show are
      // checked, so any exception it raises comes before theirs.
      LayoutGalleryTopbarBinding binding_includeTopbar = LayoutGalleryTopbarBinding.bind(includeTopbar);

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_gallery_show_confirm;
      TextView tvShowConfirm = rootView.findViewById(id);
      if (tvShowConfirm == null) {
        break missingId;
      }

      id = R.id.vp_gallery_show;
      ViewPager2 vpShow = rootView.findViewById(id);
      if (vpShow == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child was found.
      return new LayoutGalleryPreviewDarkBinding((ConstraintLayout) rootView, binding_includeTopbar,
          spaceTop, tvShowConfirm, vpShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
