/*
 * Binds the thumbnail photo preview screen, whose ConstraintLayout root holds a back button, a
 * download button and a ViewPager2. Callers either inflate through one of the two inflate
 * overloads or pass an existing view to bind. In both cases bind finds the three children and
 * builds the instance, and it throws before construction if one is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.gallery.R;

public final class MainFragmentImThumbnailPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ViewPager2 vpThumbnailPreview;

  @NonNull
  public static MainFragmentImThumbnailPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImThumbnailPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation itself. It is attached only through addView
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_im_thumbnail_photo_preview, parent, false);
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

  private MainFragmentImThumbnailPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDownload,
      @NonNull ViewPager2 vpThumbnailPreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.vpThumbnailPreview = vpThumbnailPreview;
  }

  @NonNull
  public static MainFragmentImThumbnailPhotoPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // For example, with iv_back and iv_download present but vp_thumbnail_preview missing, the
    // block breaks with id set to R.id.vp_thumbnail_preview, and the exception names that
    // resource.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.vp_thumbnail_preview;
      ViewPager2 vpThumbnailPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpThumbnailPreview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new MainFragmentImThumbnailPhotoPreviewBinding((ConstraintLayout) rootView, ivBack,
          ivDownload, vpThumbnailPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
