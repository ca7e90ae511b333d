/*
 * Binds the media menu grid item layout: a RoundSquareConstraintLayout root with a thumbnail
 * image, a selector image, a selection number text and two shader overlay views. inflate builds
 * the view tree and bind resolves each child by id, constructing the binding only if all five are
 * found. A missing child raises a NullPointerException naming the first absent id, so callers can
 * rely on every field being non-null.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.gallery.picker.widget.ExceptionCatchImageView;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for com.ralvifen.main.R.layout.main_layout_media_menu_item
 */
public final class MainLayoutMediaMenuItemBinding implements ViewBinding {
  @NonNull
  public final RoundSquareConstraintLayout root;

  @NonNull
  public final ExceptionCatchImageView mediaMenuItemImage;

  @NonNull
  public final AppCompatImageView mediaMenuItemSelectorImage;

  /**
   * Both shader overlays are typed as plain View, so only generic View operations such as
   * visibility or background are reachable through them without a cast.
   */
  @NonNull
  public final View selectedPictureShader;

  @NonNull
  public final TextView mediaMenuSelectorNumber;

  @NonNull
  public final View unselectedPictureShader;

  /**
   * Assigns the references as given with no checks; only bind guarantees that each one was
   * actually found in the layout.
   */
  public MainLayoutMediaMenuItemBinding(@NonNull RoundSquareConstraintLayout root,
      @NonNull ExceptionCatchImageView mediaMenuItemImage,
      @NonNull AppCompatImageView mediaMenuItemSelectorImage, @NonNull View selectedPictureShader,
      @NonNull TextView mediaMenuSelectorNumber, @NonNull View unselectedPictureShader) {
    this.root = root;
    this.mediaMenuItemImage = mediaMenuItemImage;
    this.mediaMenuItemSelectorImage = mediaMenuItemSelectorImage;
    this.selectedPictureShader = selectedPictureShader;
    this.mediaMenuSelectorNumber = mediaMenuSelectorNumber;
    this.unselectedPictureShader = unselectedPictureShader;
  }

  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutMediaMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutMediaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so the binding always wraps the item
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_media_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutMediaMenuItemBinding bind(@NonNull View rootView) {
    // Holds the last id looked up. If iv_media_menu_item_selector is missing, the thumbnail lookup
    // succeeds, id becomes R.id.iv_media_menu_item_selector, the block breaks and the shader and
    // number lookups are skipped.
    int id;
    missingId: {
      id = R.id.iv_media_menu_item;
      ExceptionCatchImageView mediaMenuItemImage = rootView.findViewById(id);
      if (mediaMenuItemImage == null) {
        break missingId;
      }

      id = R.id.iv_media_menu_item_selector;
      AppCompatImageView mediaMenuItemSelectorImage = rootView.findViewById(id);
      if (mediaMenuItemSelectorImage == null) {
        break missingId;
      }

      id = R.id.selected_picture_shader;
      View selectedPictureShader = rootView.findViewById(id);
      if (selectedPictureShader == null) {
        break missingId;
      }

      id = R.id.tv_media_menu_selector_number;
      TextView mediaMenuSelectorNumber = rootView.findViewById(id);
      if (mediaMenuSelectorNumber == null) {
        break missingId;
      }

      id = R.id.unselected_picture_shader;
      View unselectedPictureShader = rootView.findViewById(id);
      if (unselectedPictureShader == null) {
        break missingId;
      }

      // rootView is cast only after all five children resolve, so a root of another type fails
      // here with ClassCastException rather than the missing-id error.
      return new MainLayoutMediaMenuItemBinding((RoundSquareConstraintLayout) rootView,
          mediaMenuItemImage, mediaMenuItemSelectorImage, selectedPictureShader,
          mediaMenuSelectorNumber, unselectedPictureShader);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
