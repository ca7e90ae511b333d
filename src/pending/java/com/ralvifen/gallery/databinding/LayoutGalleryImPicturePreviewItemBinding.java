/*
 * Binds the layout_gallery_im_picture_preview_item layout to its ConstraintLayout root and five
 * child views. One child, clRoundContainer, is a RoundSquareConstraintLayout nested below the
 * root. The others are an image view, a plain view, a text view and a MaterialCardView. Both
 * inflate paths pass the inflated root to bind. bind resolves each child by id in field order and
 * throws on the first one it cannot find. Callers therefore receive either a fully populated
 * binding or an exception.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.gallery.R;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.google.android.material.card.MaterialCardView;

import unnamed.LayoutBinding;

public final class LayoutGalleryImPicturePreviewItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundSquareConstraintLayout clRoundContainer;

  @NonNull
  public final AppCompatImageView ivGalleryImSelectItem;

  @NonNull
  public final View selectedPictureShader;

  @NonNull
  public final AppCompatTextView tvPictureSelectorNumber;

  @NonNull
  public final MaterialCardView viewGalleryImSelectShader;

  /**
   * Assigns the arguments as given; the non-null contract is enforced only when instances come
   * from bind.
   */
  public LayoutGalleryImPicturePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundSquareConstraintLayout clRoundContainer,
      @NonNull AppCompatImageView ivGalleryImSelectItem, @NonNull View selectedPictureShader,
      @NonNull AppCompatTextView tvPictureSelectorNumber,
      @NonNull MaterialCardView viewGalleryImSelectShader) {
    this.rootView = rootView;
    this.clRoundContainer = clRoundContainer;
    this.ivGalleryImSelectItem = ivGalleryImSelectItem;
    this.selectedPictureShader = selectedPictureShader;
    this.tvPictureSelectorNumber = tvPictureSelectorNumber;
    this.viewGalleryImSelectShader = viewGalleryImSelectShader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller receives a root without
    // parent-derived layout params and must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the returned view as the item root; the parent argument, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_gallery_im_picture_preview_item, parent, false);
    // Calls addView on parent, so attachToParent true with a null parent is outside this method's
    // contract.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Unlike the picker item, the rounded container here is a child found by id rather than the
      // root, so the root cast below is to ConstraintLayout.
      id = R.id.cl_round_container;
      RoundSquareConstraintLayout clRoundContainer = rootView.findViewById(id);
      if (clRoundContainer == null) {
        break missingId;
      }

      id = R.id.iv_gallery_im_select_item;
      AppCompatImageView ivGalleryImSelectItem = rootView.findViewById(id);
      if (ivGalleryImSelectItem == null) {
        break missingId;
      }

      // The id name selected_picture_shader also appears in the picker item. Lookups stay scoped
      // to rootView, so each binding gets its own view.
      id = R.id.selected_picture_shader;
      View selectedPictureShader = rootView.findViewById(id);
      if (selectedPictureShader == null) {
        break missingId;
      }

      id = R.id.tv_picture_selector_number;
      AppCompatTextView tvPictureSelectorNumber = rootView.findViewById(id);
      if (tvPictureSelectorNumber == null) {
        break missingId;
      }

      id = R.id.view_gallery_im_select_shader;
      MaterialCardView viewGalleryImSelectShader = rootView.findViewById(id);
      if (viewGalleryImSelectShader == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws ClassCastException. The view ids
      // are checked before this point, so a layout missing a view reports that view first.
      return new LayoutGalleryImPicturePreviewItemBinding((ConstraintLayout) rootView,
          clRoundContainer, ivGalleryImSelectItem, selectedPictureShader, tvPictureSelectorNumber,
          viewGalleryImSelectShader);
    }
    // Only a failed lookup breaks out of the block, so id names the first missing view, resolved
    // by getResourceName into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
