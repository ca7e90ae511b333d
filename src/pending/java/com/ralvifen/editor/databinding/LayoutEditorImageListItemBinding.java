/*
 * Binds one image list row whose root is an ImageEditorSwipeLayout containing a dash line image, a
 * CropView picture and a content ConstraintLayout. bind resolves the three children in that order
 * and throws on the first one missing. The swipeLayout field is not looked up but is the root
 * itself, so rootView and swipeLayout always refer to the same object. Callers reach bind either
 * directly or through inflate.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;
import com.ralvifen.editor.view.CropView;
import com.ralvifen.editor.view.ImageEditorSwipeLayout;

import unnamed.RootViewBinding;

public final class LayoutEditorImageListItemBinding implements RootViewBinding {
  @NonNull
  public final ImageEditorSwipeLayout rootView;

  @NonNull
  public final ImageView dashLineView;

  @NonNull
  public final CropView icEditorImagePicture;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ImageEditorSwipeLayout swipeLayout;

  public LayoutEditorImageListItemBinding(@NonNull ImageEditorSwipeLayout rootView,
      @NonNull ImageView dashLineView, @NonNull CropView icEditorImagePicture,
      @NonNull ConstraintLayout llContent, @NonNull ImageEditorSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.dashLineView = dashLineView;
    this.icEditorImagePicture = icEditorImagePicture;
    this.llContent = llContent;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ImageEditorSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R$layout.layout_editor_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.dash_line_view;
      ImageView dashLineView = rootView.findViewById(id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R$id.ic_editor_image_picture;
      // Declared as CropView, so a view with this ID of another class fails the assignment with
      // ClassCastException rather than reaching the null check.
      CropView icEditorImagePicture = rootView.findViewById(id);
      if (icEditorImagePicture == null) {
        break missingId;
      }

      id = R$id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No ID lookup: the row's root doubles as the swipe layout, so this cast can fail only by
      // ClassCastException, never by the missing-ID path.
      ImageEditorSwipeLayout swipeLayout = (ImageEditorSwipeLayout) rootView;

      return new LayoutEditorImageListItemBinding((ImageEditorSwipeLayout) rootView, dashLineView,
          icEditorImagePicture, llContent, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
