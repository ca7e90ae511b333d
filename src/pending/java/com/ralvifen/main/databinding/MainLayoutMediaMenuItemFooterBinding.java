/*
 * Turns the media menu footer layout into a binding with typed fields. inflate builds the view
 * tree without attaching it, adds it to a parent only when asked, and then hands the root to bind.
 * bind looks up the footer image and the shader view and wraps them together with the root. If
 * either child is missing, binding stops with a NullPointerException that names that view's
 * resource, so any binding that is returned holds all three references.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for
 * com.ralvifen.main.R.layout.main_layout_media_menu_item_footer
 */
public final class MainLayoutMediaMenuItemFooterBinding implements ViewBinding {
  @NonNull
  public final RoundSquareConstraintLayout root;

  @NonNull
  public final AppCompatImageView mediaMenuItemFooterImage;

  @NonNull
  public final View pictureShader;

  /**
   * Both children are required; bind rejects any layout that lacks either one.
   */
  public MainLayoutMediaMenuItemFooterBinding(@NonNull RoundSquareConstraintLayout root,
      @NonNull AppCompatImageView mediaMenuItemFooterImage, @NonNull View pictureShader) {
    this.root = root;
    this.mediaMenuItemFooterImage = mediaMenuItemFooterImage;
    this.pictureShader = pictureShader;
  }

  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutMediaMenuItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and passing false means it is
    // never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutMediaMenuItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent layout params; attached only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.main_layout_media_menu_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutMediaMenuItemFooterBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that could not
    // be found.
    int id;
    missingId: {
      id = R.id.iv_media_menu_item_footer;
      AppCompatImageView mediaMenuItemFooterImage = rootView.findViewById(id);
      if (mediaMenuItemFooterImage == null) {
        break missingId;
      }

      id = R.id.view_picture_shader;
      View pictureShader = rootView.findViewById(id);
      if (pictureShader == null) {
        break missingId;
      }

      // The root must be a RoundSquareConstraintLayout or this cast fails.
      return new MainLayoutMediaMenuItemFooterBinding((RoundSquareConstraintLayout) rootView,
          mediaMenuItemFooterImage, pictureShader);
    }
    // The resource name is looked up only on this failure path. For example, a layout without the
    // shader view produces a message naming R.id.view_picture_shader instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
