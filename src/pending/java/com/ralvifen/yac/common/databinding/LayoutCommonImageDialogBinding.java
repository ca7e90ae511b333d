/*
 * Binds the layout_common_image_dialog layout to typed fields. inflate builds the tree from the
 * layout and hands its root to bind. bind looks up two AppCompatImageViews by id, the confirm view
 * and the image. It returns a binding holding both with the ConstraintLayout root, or throws
 * naming the first missing one.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDialogSure;

  @NonNull
  public final AppCompatImageView image;

  public LayoutCommonImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDialogSure, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.btnDialogSure = btnDialogSure;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent without attaching. The addView below runs only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R$layout.layout_common_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonImageDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // btn_dialog_sure is checked before image. A layout lacking both is reported as missing
    // btn_dialog_sure.
    missingId: {
      id = R$id.btn_dialog_sure;
      AppCompatImageView btnDialogSure = rootView.findViewById(id);
      if (btnDialogSure == null) {
        break missingId;
      }

      id = R$id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only with both views found. The root cast requires a ConstraintLayout.
      return new LayoutCommonImageDialogBinding((ConstraintLayout) rootView, btnDialogSure, image);
    }
    // The failing id is resolved to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
