/*
 * Binds the main_layout_quick_picture_item layout, whose root is a RoundSquareConstraintLayout
 * holding one required ExceptionCatchImageView. The inflate overloads load the layout and pass the
 * root to bind. bind checks for that single child, casts the root, and returns the binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.gallery.picker.widget.ExceptionCatchImageView;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutQuickPictureItemBinding implements ViewBinding {
  @NonNull
  public final RoundSquareConstraintLayout rootView;

  /**
   * Found below the root by iv_media_menu_item.
   */
  @NonNull
  public final ExceptionCatchImageView mediaMenuItemImage;

  public MainLayoutQuickPictureItemBinding(@NonNull RoundSquareConstraintLayout rootView,
      @NonNull ExceptionCatchImageView mediaMenuItemImage) {
    this.rootView = rootView;
    this.mediaMenuItemImage = mediaMenuItemImage;
  }

  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutQuickPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutQuickPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach is done separately, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.main_layout_quick_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutQuickPictureItemBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // With only one lookup, any failure here always names iv_media_menu_item.
    missingId: {
      id = R.id.iv_media_menu_item;
      ExceptionCatchImageView mediaMenuItemImage = rootView.findViewById(id);
      if (mediaMenuItemImage == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of the wrong class fails with
      // ClassCastException, not the missing-ID error.
      return new MainLayoutQuickPictureItemBinding((RoundSquareConstraintLayout) rootView,
          mediaMenuItemImage);
    }
    // The message includes the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
