/*
 * Binds the thumbnail photo detail screen: a ConstraintLayout root with an index text, a back
 * button, a more-functions button and a ViewPager2 preview pager. The one-argument inflate
 * delegates with no parent, and the three-argument inflate inflates and optionally attaches. Both
 * end in bind, the single place that finds children and calls the private constructor. An instance
 * therefore exists only when all four views were found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.gallery.R;

public final class MainFragmentImThumbnailPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageIndex;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView moreFuncBtn;

  @NonNull
  public final ViewPager2 vpThumbnailPreview;

  @NonNull
  public static MainFragmentImThumbnailPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImThumbnailPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the attach step explicit,
    // while the parent still supplies layout params. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_im_thumbnail_photo_detail, parent, false);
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

  private MainFragmentImThumbnailPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageIndex, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView moreFuncBtn, @NonNull ViewPager2 vpThumbnailPreview) {
    this.rootView = rootView;
    this.imageIndex = imageIndex;
    this.ivBack = ivBack;
    this.moreFuncBtn = moreFuncBtn;
    this.vpThumbnailPreview = vpThumbnailPreview;
  }

  @NonNull
  public static MainFragmentImThumbnailPhotoDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order, image_index, iv_back, more_func_btn, then
    // vp_thumbnail_preview, and the first null stops the search. So only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.image_index;
      AppCompatTextView imageIndex = ViewBindings.findChildViewById(rootView, id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.more_func_btn;
      AppCompatImageView moreFuncBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreFuncBtn == null) {
        break missingId;
      }

      id = R.id.vp_thumbnail_preview;
      ViewPager2 vpThumbnailPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpThumbnailPreview == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be one.
      // Otherwise a ClassCastException is thrown after all lookups have succeeded.
      return new MainFragmentImThumbnailPhotoDetailBinding((ConstraintLayout) rootView, imageIndex,
          ivBack, moreFuncBtn, vpThumbnailPreview);
    }
    // getResourceName turns the int id into the readable package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
