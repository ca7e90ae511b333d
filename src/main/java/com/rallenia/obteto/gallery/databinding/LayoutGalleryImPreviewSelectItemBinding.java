/*
 * Binds one selectable item built from layout_gallery_im_preview_select_item to typed fields. The
 * ConstraintLayout root wraps a RoundSquareConstraintLayout container, two images and a
 * MaterialCardView shader. inflate builds the tree and calls bind. bind resolves the four ids in
 * order and either returns a binding with all fields set or throws naming the first id it could
 * not find.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;

public final class LayoutGalleryImPreviewSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This rounded container is a child found by id and is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RoundSquareConstraintLayout clRoundContainer;

  @NonNull
  public final AppCompatImageView ivGalleryImSelectItem;

  @NonNull
  public final AppCompatImageView ivGalleryImSelector;

  @NonNull
  public final MaterialCardView viewGalleryImSelectShader;

  @NonNull
  public static LayoutGalleryImPreviewSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPreviewSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below when asked, which
    // keeps the value passed to bind equal to the item root.
    View root = inflater.inflate(R.layout.layout_gallery_im_preview_select_item, parent, false);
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

  private LayoutGalleryImPreviewSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundSquareConstraintLayout clRoundContainer,
      @NonNull AppCompatImageView ivGalleryImSelectItem,
      @NonNull AppCompatImageView ivGalleryImSelector,
      @NonNull MaterialCardView viewGalleryImSelectShader) {
    this.rootView = rootView;
    this.clRoundContainer = clRoundContainer;
    this.ivGalleryImSelectItem = ivGalleryImSelectItem;
    this.ivGalleryImSelector = ivGalleryImSelector;
    this.viewGalleryImSelectShader = viewGalleryImSelectShader;
  }

  @NonNull
  public static LayoutGalleryImPreviewSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id takes that view's id, so a break leaves the failing id behind. For
    // example, if iv_gallery_im_selector is absent, the container and item image have already been
    // found, the shader lookup is skipped, and the message names iv_gallery_im_selector.
    missingId: {
      id = R.id.cl_round_container;
      // A view under cl_round_container must be a RoundSquareConstraintLayout; any other class
      // fails at the cast.
      RoundSquareConstraintLayout clRoundContainer =
          (RoundSquareConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoundContainer == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_select_item;
      AppCompatImageView ivGalleryImSelectItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImSelectItem == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_selector;
      AppCompatImageView ivGalleryImSelector = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImSelector == null) {
        break missingId;
      }

      id = R.id.view_gallery_im_select_shader;
      // The shader must be a MaterialCardView; the cast throws ClassCastException for any other
      // class.
      MaterialCardView viewGalleryImSelectShader = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryImSelectShader == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast requires a ConstraintLayout.
      return new LayoutGalleryImPreviewSelectItemBinding((ConstraintLayout) rootView,
          clRoundContainer, ivGalleryImSelectItem, ivGalleryImSelector, viewGalleryImSelectShader);
    }
    // Resolves the failing int id to a readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
