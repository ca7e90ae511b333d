/*
 * Wraps the view tree of one image-edit preview item and exposes its two children, an
 * AppCompatImageView and a ShapeableImageView, as typed fields. Callers either inflate the layout,
 * which hands the new tree to bind, or call bind on a tree they already hold. bind looks up both
 * ids in turn and throws with the first absent id's resource name.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.editor.R;

public final class LayoutImageEditPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPicDelete;

  @NonNull
  public final ShapeableImageView sivImageView;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private LayoutImageEditPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPicDelete, @NonNull ShapeableImageView sivImageView) {
    this.rootView = rootView;
    this.ivPicDelete = ivPicDelete;
    this.sivImageView = sivImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageEditPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageEditPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_edit_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageEditPreviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic_delete;
      AppCompatImageView ivPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDelete == null) {
        break missingId;
      }

      id = R.id.siv_image_view;
      ShapeableImageView sivImageView = ViewBindings.findChildViewById(rootView, id);
      if (sivImageView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so bind also requires the given root to be
      // a RelativeLayout or it throws ClassCastException.
      return new LayoutImageEditPreviewItemBinding((RelativeLayout) rootView, ivPicDelete,
          sivImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
