/*
 * Binds the preview-item layout, a RelativeLayout root holding one image view, to a typed field.
 * Callers can inflate the layout through either inflate overload, both of which end in bind, or
 * pass an already inflated root straight to bind. bind looks up the image by ID and throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutOnlyPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imagePreView;

  private LayoutOnlyPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imagePreView) {
    this.rootView = rootView;
    this.imagePreView = imagePreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlyPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlyPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false so the inflater can build layout params from it
    // without adding the view; attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_only_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlyPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePreView;
      AppCompatImageView imagePreView = ViewBindings.findChildViewById(rootView, id);
      if (imagePreView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type fails here
      // with ClassCastException rather than with the missing-ID error.
      return new LayoutOnlyPreviewItemBinding((RelativeLayout) rootView, imagePreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
