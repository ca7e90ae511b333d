/*
 * Holds typed references to the views of the layout_gallery_im layout: its ConstraintLayout root,
 * a guideline, a send button and a preview text view. Both inflate overloads end in bind, and
 * callers that already have an inflated root can call bind directly. bind looks up each child by
 * id and throws on the first one it cannot find, so a returned instance has all four references
 * set.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.gallery.R;

import unnamed.LayoutBinding;

public final class LayoutGalleryImBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton btnGallerySend;

  @NonNull
  public final TextView tvGalleryImPreview;

  /**
   * Performs no checks of its own; only bind ensures the views come from the same inflated
   * hierarchy.
   */
  public LayoutGalleryImBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatButton btnGallerySend,
      @NonNull TextView tvGalleryImPreview) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnGallerySend = btnGallerySend;
    this.tvGalleryImPreview = tvGalleryImPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryImBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to supply layout params for the root, and the
    // root is returned detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_gallery_im, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryImBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_gallery_im_send;
      AppCompatButton btnGallerySend = rootView.findViewById(id);
      if (btnGallerySend == null) {
        break missingId;
      }

      id = R.id.tv_gallery_im_preview;
      TextView tvGalleryImPreview = rootView.findViewById(id);
      if (tvGalleryImPreview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException, not the missing-view error.
      return new LayoutGalleryImBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGallerySend, tvGalleryImPreview);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if the send button is absent, getResourceName turns R.id.btn_gallery_im_send into
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
