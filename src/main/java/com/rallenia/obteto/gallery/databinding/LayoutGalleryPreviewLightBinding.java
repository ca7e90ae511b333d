/*
 * Gives typed access to the light gallery preview layout: a ConstraintLayout root holding a close
 * image, a confirm text and a ViewPager2. Both inflate overloads end in bind. bind resolves every
 * child by id once and either returns a binding with all fields set or throws. No field is left
 * null after construction.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryPreviewLightBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tvGalleryPreviewClose;

  @NonNull
  public final TextView tvGalleryShowConfirm;

  @NonNull
  public final ViewPager2 vpGalleryShow;

  private LayoutGalleryPreviewLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tvGalleryPreviewClose, @NonNull TextView tvGalleryShowConfirm,
      @NonNull ViewPager2 vpGalleryShow) {
    this.rootView = rootView;
    this.tvGalleryPreviewClose = tvGalleryPreviewClose;
    this.tvGalleryShowConfirm = tvGalleryShowConfirm;
    this.vpGalleryShow = vpGalleryShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPreviewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPreviewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is
    // always left false. With attach set to true, inflate would return the parent instead of the
    // new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.layout_gallery_preview_light, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException; the
      // single-argument overload avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // id, in this order, that has no matching view under the root.
    missingId: {
      id = R.id.tv_gallery_preview_close;
      AppCompatImageView tvGalleryPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryPreviewClose == null) {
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

      // The cast assumes the given view is a ConstraintLayout; any other root passed to bind
      // raises ClassCastException here.
      return new LayoutGalleryPreviewLightBinding((ConstraintLayout) rootView,
          tvGalleryPreviewClose, tvGalleryShowConfirm, vpGalleryShow);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form, so a layout without the pager gives a message ending in "id/vp_gallery_show".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
