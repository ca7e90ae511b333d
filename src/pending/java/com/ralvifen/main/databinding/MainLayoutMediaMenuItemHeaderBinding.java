/*
 * Binds the header cell of the media menu, a SquareConstraintLayout root containing a header
 * image, a FrameLayout container and a shader overlay. inflate builds the tree and passes it to
 * bind, which finds the three children by id in order. bind fails with a NullPointerException
 * naming the first missing one, so a returned binding never holds a null field.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.gallery.picker.widget.SquareConstraintLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for
 * com.ralvifen.main.R.layout.main_layout_media_menu_item_header
 */
public final class MainLayoutMediaMenuItemHeaderBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout root;

  @NonNull
  public final AppCompatImageView mediaMenuItemHeaderImage;

  @NonNull
  public final FrameLayout previewFragmentContainer;

  @NonNull
  public final View pictureShader;

  public MainLayoutMediaMenuItemHeaderBinding(@NonNull SquareConstraintLayout root,
      @NonNull AppCompatImageView mediaMenuItemHeaderImage,
      @NonNull FrameLayout previewFragmentContainer, @NonNull View pictureShader) {
    this.root = root;
    this.mediaMenuItemHeaderImage = mediaMenuItemHeaderImage;
    this.previewFragmentContainer = previewFragmentContainer;
    this.pictureShader = pictureShader;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutMediaMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutMediaMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the header root; attaching is
    // then manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_media_menu_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutMediaMenuItemHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the break below leaves the id of the failed view.
    // Example: without preview_fragment_container, the image is found, id becomes
    // R.id.preview_fragment_container and the shader is never looked up.
    int id;
    missingId: {
      id = R.id.iv_media_menu_item_header;
      AppCompatImageView mediaMenuItemHeaderImage = rootView.findViewById(id);
      if (mediaMenuItemHeaderImage == null) {
        break missingId;
      }

      id = R.id.preview_fragment_container;
      FrameLayout previewFragmentContainer = rootView.findViewById(id);
      if (previewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_picture_shader;
      View pictureShader = rootView.findViewById(id);
      if (pictureShader == null) {
        break missingId;
      }

      // The root must be a SquareConstraintLayout, or this cast throws ClassCastException after
      // the lookups succeed.
      return new MainLayoutMediaMenuItemHeaderBinding((SquareConstraintLayout) rootView,
          mediaMenuItemHeaderImage, previewFragmentContainer, pictureShader);
    }
    // The name comes from the root's own Resources, so it names the id as that layout resolves it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
