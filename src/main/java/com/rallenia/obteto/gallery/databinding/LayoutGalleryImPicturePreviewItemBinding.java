/*
 * Binds one preview list item built from layout_gallery_im_picture_preview_item to typed fields.
 * The outer root is a ConstraintLayout, and inside it bind looks for a RoundSquareConstraintLayout
 * container, an image, a shader view, a number text view and a MaterialCardView. inflate creates
 * the tree and calls bind. bind checks the five ids in declaration order and throws at the first
 * absent one, so the returned binding never holds a null field. getRoot returns the outer
 * ConstraintLayout, not the rounded container.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;

public final class LayoutGalleryImPicturePreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The rounded container is a child found by id; it is kept apart from rootView, which is the
   * plain ConstraintLayout around it.
   */
  @NonNull
  public final RoundSquareConstraintLayout clRoundContainer;

  @NonNull
  public final AppCompatImageView ivGalleryImSelectItem;

  /**
   * Kept as a plain View, so no particular widget class is required under this id.
   */
  @NonNull
  public final View selectedPictureShader;

  @NonNull
  public final AppCompatTextView tvPictureSelectorNumber;

  @NonNull
  public final MaterialCardView viewGalleryImSelectShader;

  @NonNull
  public static LayoutGalleryImPicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryImPicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is never attached by the inflater itself,
    // which leaves addView to attach it when requested and keeps bind working on the item root.
    View root = inflater.inflate(R.layout.layout_gallery_im_picture_preview_item, parent, false);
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

  private LayoutGalleryImPicturePreviewItemBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static LayoutGalleryImPicturePreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failing view's id. For
    // example, if the container and image are found but selected_picture_shader is not, the break
    // occurs there, id holds R.id.selected_picture_shader, and the last two views are never looked
    // up.
    missingId: {
      id = R.id.cl_round_container;
      // The cast means a view under cl_round_container that is not a RoundSquareConstraintLayout
      // throws ClassCastException rather than reaching the null check.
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

      id = R.id.selected_picture_shader;
      View selectedPictureShader = ViewBindings.findChildViewById(rootView, id);
      if (selectedPictureShader == null) {
        break missingId;
      }

      id = R.id.tv_picture_selector_number;
      AppCompatTextView tvPictureSelectorNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPictureSelectorNumber == null) {
        break missingId;
      }

      id = R.id.view_gallery_im_select_shader;
      // This view is required to be a MaterialCardView; the cast fails on any other class.
      MaterialCardView viewGalleryImSelectShader = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryImSelectShader == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutGalleryImPicturePreviewItemBinding((ConstraintLayout) rootView,
          clRoundContainer, ivGalleryImSelectItem, selectedPictureShader, tvPictureSelectorNumber,
          viewGalleryImSelectShader);
    }
    // Turns the failing int id into its resource name, for example
    // "<package>:id/tv_picture_selector_number", before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
