/*
 * Holds the views of the IM thumbnail photo detail layout. inflate builds the tree from the layout
 * resource and passes it to bind, which finds four required children by ID in a fixed order: the
 * index text, the back and more buttons, and a ViewPager2. bind then casts the root to
 * ConstraintLayout and builds the binding from them. Any caller that calls bind directly must
 * supply a tree with those IDs and that root type.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentImThumbnailPhotoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageIndex;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView moreFuncBtn;

  /**
   * Declared as ViewPager2, so the view with ID vp_thumbnail_preview must be that type or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpThumbnailPreview;

  public MainFragmentImThumbnailPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageIndex, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView moreFuncBtn, @NonNull ViewPager2 vpThumbnailPreview) {
    this.rootView = rootView;
    this.imageIndex = imageIndex;
    this.ivBack = ivBack;
    this.moreFuncBtn = moreFuncBtn;
    this.vpThumbnailPreview = vpThumbnailPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImThumbnailPhotoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImThumbnailPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. attachToRoot false keeps the returned view
    // as this layout's root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.main_fragment_im_thumbnail_photo_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImThumbnailPhotoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.image_index;
      AppCompatTextView imageIndex = rootView.findViewById(id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.more_func_btn;
      AppCompatImageView moreFuncBtn = rootView.findViewById(id);
      if (moreFuncBtn == null) {
        break missingId;
      }

      id = R.id.vp_thumbnail_preview;
      ViewPager2 vpThumbnailPreview = rootView.findViewById(id);
      if (vpThumbnailPreview == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another type fails only after all
      // four children have been found.
      return new MainFragmentImThumbnailPhotoDetailBinding((ConstraintLayout) rootView, imageIndex,
          ivBack, moreFuncBtn, vpThumbnailPreview);
    }
    // Reports the first ID in lookup order whose view is absent. For example, if more_func_btn and
    // vp_thumbnail_preview are both absent, only more_func_btn is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
