/*
 * Wraps the normal gallery layout, a ConstraintLayout root with one FrameLayout preview container,
 * exposing that container as a field. inflate produces the tree and bind resolves the container by
 * id, throwing with its name if it cannot be found.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout previewContainer;

  private LayoutGalleryNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout previewContainer) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is done with addView; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_gallery_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one id is checked, so leaving this block can only mean preview_container is absent
    // under rootView.
    missingId: {
      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException after the lookup has succeeded.
      return new LayoutGalleryNormalBinding((ConstraintLayout) rootView, previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
