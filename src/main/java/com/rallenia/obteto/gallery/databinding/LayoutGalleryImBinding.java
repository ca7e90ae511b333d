/*
 * Binds the layout_gallery_im layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the guideline and the two text views by id and keeps them, together
 * with the ConstraintLayout root, in final fields. Callers then reach the child views through the
 * public fields and the whole tree through getRoot. bind throws if any of the three ids cannot be
 * found under the root.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryImBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView btnGalleryImSend;

  @NonNull
  public final TextView tvGalleryImPreview;

  @NonNull
  public static LayoutGalleryImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so bind always receives the layout's own root
    // view and not the parent.
    View root = inflater.inflate(R.layout.layout_gallery_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutGalleryImBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnGalleryImSend,
      @NonNull TextView tvGalleryImPreview) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnGalleryImSend = btnGalleryImSend;
    this.tvGalleryImPreview = tvGalleryImPreview;
  }

  @NonNull
  public static LayoutGalleryImBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the first
    // absent view in the order checked. For example, if the guideline is found but
    // btn_gallery_im_send is not, id keeps that id and the text views after it are never looked
    // up.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_gallery_im_send;
      TextView btnGalleryImSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryImSend == null) {
        break missingId;
      }

      id = R.id.tv_gallery_im_preview;
      TextView tvGalleryImPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryImPreview == null) {
        break missingId;
      }

      // The root is cast, so a root view that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-view exception.
      return new LayoutGalleryImBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGalleryImSend, tvGalleryImPreview);
    }
    // getResourceName turns the stored int id into a readable name such as
    // "<package>:id/tv_gallery_im_preview", so the exception names the view instead of showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
