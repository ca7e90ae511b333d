/*
 * Binds the dark preview screen: inflate builds the view tree, and bind finds an included top bar,
 * a spacer, a confirm label and a ViewPager2 by id. The included top bar is wrapped in its own
 * LayoutGalleryTopbarBinding, so callers reach its views through includeGalleryShowTop rather than
 * directly. Lookups run in a fixed order, and the first missing id ends binding with an exception.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryPreviewDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built by passing the view found under
   * include_gallery_show_top to LayoutGalleryTopbarBinding.bind.
   */
  @NonNull
  public final LayoutGalleryTopbarBinding includeGalleryShowTop;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvGalleryShowConfirm;

  @NonNull
  public final ViewPager2 vpGalleryShow;

  private LayoutGalleryPreviewDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGalleryTopbarBinding includeGalleryShowTop, @NonNull Space spaceTop,
      @NonNull TextView tvGalleryShowConfirm, @NonNull ViewPager2 vpGalleryShow) {
    this.rootView = rootView;
    this.includeGalleryShowTop = includeGalleryShowTop;
    this.spaceTop = spaceTop;
    this.tvGalleryShowConfirm = tvGalleryShowConfirm;
    this.vpGalleryShow = vpGalleryShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params, and the
    // addView below attaches the root when asked. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_preview_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_gallery_show_top;
      View includeGalleryShowTop = ViewBindings.findChildViewById(rootView, id);
      if (includeGalleryShowTop == null) {
        break missingId;
      }
      // The nested bind runs before space_top is checked, so any exception it throws surfaces
      // ahead of a later missing id in this layout.
      LayoutGalleryTopbarBinding binding_includeGalleryShowTop = LayoutGalleryTopbarBinding.bind(includeGalleryShowTop);

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_gallery_show_confirm;
      TextView tvGalleryShowConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryShowConfirm == null) {
        break missingId;
      }

      id = R.id.vp_gallery_show;
      ViewPager2 vpGalleryShow = ViewBindings.findChildViewById(rootView, id);
      if (vpGalleryShow == null) {
        break missingId;
      }

      return new LayoutGalleryPreviewDarkBinding((ConstraintLayout) rootView,
          binding_includeGalleryShowTop, spaceTop, tvGalleryShowConfirm, vpGalleryShow);
    }
    // Reached only through a break, with id naming the first absent view among the four looked up
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
