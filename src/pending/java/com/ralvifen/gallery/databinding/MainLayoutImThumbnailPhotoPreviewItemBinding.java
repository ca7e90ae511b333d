/*
 * Binds the preview item layout, whose root is a ConstraintLayout, to seven required children:
 * three text views, two image views, a SubsamplingScaleImageView and a PinchImageView. Inflation
 * always passes through bind, which looks each child up by resource ID in declaration order and
 * builds the binding only when every one is present. The first lookup that returns null stops the
 * search and throws with that view's resource name, so later IDs are not checked.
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

import com.ralvifen.common.widget.PinchImageView;
import com.ralvifen.common.widget.subsampling.SubsamplingScaleImageView;
import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutImThumbnailPhotoPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomRectV;

  @NonNull
  public final SubsamplingScaleImageView longPictureShower;

  @NonNull
  public final AppCompatTextView nicknameView;

  @NonNull
  public final AppCompatImageView portraitImageView;

  @NonNull
  public final AppCompatTextView postPhotoWall;

  @NonNull
  public final AppCompatTextView publicDateView;

  @NonNull
  public final PinchImageView galleryItemShow;

  public MainLayoutImThumbnailPhotoPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomRectV,
      @NonNull SubsamplingScaleImageView longPictureShower,
      @NonNull AppCompatTextView nicknameView, @NonNull AppCompatImageView portraitImageView,
      @NonNull AppCompatTextView postPhotoWall, @NonNull AppCompatTextView publicDateView,
      @NonNull PinchImageView galleryItemShow) {
    this.rootView = rootView;
    this.bottomRectV = bottomRectV;
    this.longPictureShower = longPictureShower;
    this.nicknameView = nicknameView;
    this.portraitImageView = portraitImageView;
    this.postPhotoWall = postPhotoWall;
    this.publicDateView = publicDateView;
    this.galleryItemShow = galleryItemShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutImThumbnailPhotoPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root's layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutImThumbnailPhotoPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is used here only to build layout params for the
    // root.
    View root = inflater.inflate(R.layout.main_layout_im_thumbnail_photo_preview_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutImThumbnailPhotoPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the missing view for the
    // message below.
    missingId: {
      id = R.id.bottom_rect_v;
      AppCompatImageView bottomRectV = rootView.findViewById(id);
      if (bottomRectV == null) {
        break missingId;
      }

      // Field names here do not follow the IDs, for example longPictureShower reads
      // iv_long_picture_shower and galleryItemShow reads pv_gallery_item_show; when the layout
      // changes, edit the ID constants, not the field names.
      id = R.id.iv_long_picture_shower;
      SubsamplingScaleImageView longPictureShower = rootView.findViewById(id);
      if (longPictureShower == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nicknameView = rootView.findViewById(id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.portrait_imageview;
      AppCompatImageView portraitImageView = rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.post_photo_wall;
      AppCompatTextView postPhotoWall = rootView.findViewById(id);
      if (postPhotoWall == null) {
        break missingId;
      }

      id = R.id.public_date;
      AppCompatTextView publicDateView = rootView.findViewById(id);
      if (publicDateView == null) {
        break missingId;
      }

      id = R.id.pv_gallery_item_show;
      PinchImageView galleryItemShow = rootView.findViewById(id);
      if (galleryItemShow == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainLayoutImThumbnailPhotoPreviewItemBinding((ConstraintLayout) rootView,
          bottomRectV, longPictureShower, nicknameView, portraitImageView, postPhotoWall,
          publicDateView, galleryItemShow);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
