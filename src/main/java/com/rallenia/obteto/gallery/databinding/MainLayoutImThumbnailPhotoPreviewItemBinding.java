/*
 * Binds one item of the thumbnail photo preview pager: a ConstraintLayout root holding a
 * PinchImageView and a SubsamplingScaleImageView for the picture, a profile image, nickname, date
 * and photo-wall texts, and a bottom image view. Instances are built only through bind, called
 * directly or from the inflate overloads, which checks all seven children and passes them to the
 * private constructor. Since the fields are final and public, callers read the views straight from
 * the instance without further lookups.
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

import com.rallenia.obteto.common.widget.PinchImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rallenia.obteto.gallery.R;

public final class MainLayoutImThumbnailPhotoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomRectV;

  /**
   * This picture widget and pvGalleryItemShow are both required by bind, so a layout lacking
   * either one cannot be bound.
   */
  @NonNull
  public final SubsamplingScaleImageView ivLongPictureShower;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView portraitImageview;

  @NonNull
  public final AppCompatTextView postPhotoWall;

  @NonNull
  public final AppCompatTextView publicDate;

  @NonNull
  public final PinchImageView pvGalleryItemShow;

  @NonNull
  public static MainLayoutImThumbnailPhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutImThumbnailPhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_layout_im_thumbnail_photo_preview_item, parent, false);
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

  private MainLayoutImThumbnailPhotoPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomRectV,
      @NonNull SubsamplingScaleImageView ivLongPictureShower, @NonNull AppCompatTextView nickname,
      @NonNull AppCompatImageView portraitImageview, @NonNull AppCompatTextView postPhotoWall,
      @NonNull AppCompatTextView publicDate, @NonNull PinchImageView pvGalleryItemShow) {
    this.rootView = rootView;
    this.bottomRectV = bottomRectV;
    this.ivLongPictureShower = ivLongPictureShower;
    this.nickname = nickname;
    this.portraitImageview = portraitImageview;
    this.postPhotoWall = postPhotoWall;
    this.publicDate = publicDate;
    this.pvGalleryItemShow = pvGalleryItemShow;
  }

  @NonNull
  public static MainLayoutImThumbnailPhotoPreviewItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Seven lookups run in order from bottom_rect_v through pv_gallery_item_show. If, say,
    // nickname and public_date were both absent, the block exits at nickname and only that name
    // appears in the exception.
    missingId: {
      id = R.id.bottom_rect_v;
      AppCompatImageView bottomRectV = ViewBindings.findChildViewById(rootView, id);
      if (bottomRectV == null) {
        break missingId;
      }

      id = R.id.iv_long_picture_shower;
      SubsamplingScaleImageView ivLongPictureShower = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPictureShower == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.portrait_imageview;
      AppCompatImageView portraitImageview = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageview == null) {
        break missingId;
      }

      id = R.id.post_photo_wall;
      AppCompatTextView postPhotoWall = ViewBindings.findChildViewById(rootView, id);
      if (postPhotoWall == null) {
        break missingId;
      }

      id = R.id.public_date;
      AppCompatTextView publicDate = ViewBindings.findChildViewById(rootView, id);
      if (publicDate == null) {
        break missingId;
      }

      id = R.id.pv_gallery_item_show;
      PinchImageView pvGalleryItemShow = ViewBindings.findChildViewById(rootView, id);
      if (pvGalleryItemShow == null) {
        break missingId;
      }

      // The cast ties this class to a ConstraintLayout root, and a different root type throws
      // ClassCastException here.
      return new MainLayoutImThumbnailPhotoPreviewItemBinding((ConstraintLayout) rootView,
          bottomRectV, ivLongPictureShower, nickname, portraitImageview, postPhotoWall, publicDate,
          pvGalleryItemShow);
    }
    // id still holds the last id tried, which is the missing one, because each lookup assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
