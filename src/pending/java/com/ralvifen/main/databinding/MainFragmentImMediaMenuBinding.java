/*
 * Binds the main_fragment_im_media_menu layout, whose root is a RoundSquareConstraintLayout rather
 * than a plain ConstraintLayout. inflate loads the layout and passes its root to bind. bind finds
 * a send button, a guideline, a gallery image, a photo list and a gallery text by ID, in that
 * order. If any of them is absent, it throws an exception naming the first one missing.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentImMediaMenuBinding implements ViewBinding {
  @NonNull
  public final RoundSquareConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendButton;

  /**
   * A Guideline is a ConstraintLayout helper with no visible content, yet bind requires it like
   * the widgets and fails if it is absent.
   */
  @NonNull
  public final Guideline mediaMenuGuideline;

  @NonNull
  public final AppCompatImageView galleryImage;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final AppCompatTextView galleryText;

  public MainFragmentImMediaMenuBinding(@NonNull RoundSquareConstraintLayout rootView,
      @NonNull AppCompatButton sendButton, @NonNull Guideline mediaMenuGuideline,
      @NonNull AppCompatImageView galleryImage, @NonNull RecyclerView photoList,
      @NonNull AppCompatTextView galleryText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.mediaMenuGuideline = mediaMenuGuideline;
    this.galleryImage = galleryImage;
    this.photoList = photoList;
    this.galleryText = galleryText;
  }

  /**
   * Returns the narrower RoundSquareConstraintLayout type, which still satisfies ViewBinding's
   * getRoot, so callers need no cast to use the root's own methods.
   */
  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root equal to the
    // inflated layout root, which bind then casts.
    View root = inflater.inflate(R.layout.main_fragment_im_media_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImMediaMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_main_media_menu_send;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.guideline_media_menu;
      Guideline mediaMenuGuideline = rootView.findViewById(id);
      if (mediaMenuGuideline == null) {
        break missingId;
      }

      id = R.id.iv_main_media_menu_gallery;
      AppCompatImageView galleryImage = rootView.findViewById(id);
      if (galleryImage == null) {
        break missingId;
      }

      // The camera bindings use the same ID rv_photo_list; findViewById searches only under the
      // root it is called on, so these lookups do not clash.
      id = R.id.rv_photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.tv_main_media_menu_gallery;
      AppCompatTextView galleryText = rootView.findViewById(id);
      if (galleryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is some other type, even
      // though all five children were found.
      return new MainFragmentImMediaMenuBinding((RoundSquareConstraintLayout) rootView, sendButton,
          mediaMenuGuideline, galleryImage, photoList, galleryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
