/*
 * Gives typed access to a preview screen's close icon, confirm text view and view pager inside a
 * constraint layout root. inflate turns the layout resource into views and passes the root to
 * bind. bind resolves the three children by ID in order and creates the holder only once all of
 * them are found. A missing child ends bind with a NullPointerException that carries that child's
 * resource name.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryPreviewLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final ViewPager2 galleryPager;

  public LayoutGalleryPreviewLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView confirmTextView,
      @NonNull ViewPager2 galleryPager) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.confirmTextView = confirmTextView;
    this.galleryPager = galleryPager;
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
    // Inflation never attaches here; attaching is done by addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_preview_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPreviewLightBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup so the error after a break reports the view that was
    // not found.
    int id;
    missingId: {
      // The close control is looked up as an AppCompatImageView, so the layout must declare that
      // type or a subclass under this ID, or the assignment throws ClassCastException.
      id = R.id.tv_gallery_preview_close;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The confirm and pager IDs match those in LayoutGalleryPreviewDarkSelectedBinding, and both
      // bindings expose them under the same field names.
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

      // The cast requires a ConstraintLayout at the top of the layout.
      return new LayoutGalleryPreviewLightBinding((ConstraintLayout) rootView, closeIcon,
          confirmTextView, galleryPager);
    }
    // Runs only after a break; the numeric ID becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
