/*
 * Binds the dark selected-preview layout, whose ids and view types match
 * LayoutGalleryPreviewDarkBinding while its views come from layout_gallery_preview_dark_selected.
 * bind looks up the included top bar, spacer, confirm label and pager in that order and wraps the
 * top bar in a LayoutGalleryTopbarBinding. A private constructor stores the results in final
 * fields that are non-null once an instance exists.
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

public final class LayoutGalleryPreviewDarkSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutGalleryTopbarBinding includeGalleryShowTop;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvGalleryShowConfirm;

  @NonNull
  public final ViewPager2 vpGalleryShow;

  private LayoutGalleryPreviewDarkSelectedBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Shortcut with no parent and no attaching, so the root is created without a container's layout
   * params.
   */
  @NonNull
  public static LayoutGalleryPreviewDarkSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the addView below is the only attach. This keeps
    // bind working on the layout's own root and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_gallery_preview_dark_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewDarkSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_gallery_show_top;
      View includeGalleryShowTop = ViewBindings.findChildViewById(rootView, id);
      if (includeGalleryShowTop == null) {
        break missingId;
      }
      // If include_gallery_show_top resolves but the nested bind fails, that failure propagates
      // from here rather than from the missing-id path below.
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

      // The root must be a ConstraintLayout, and this cast is reached only after all four lookups
      // have succeeded.
      return new LayoutGalleryPreviewDarkSelectedBinding((ConstraintLayout) rootView,
          binding_includeGalleryShowTop, spaceTop, tvGalleryShowConfirm, vpGalleryShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
