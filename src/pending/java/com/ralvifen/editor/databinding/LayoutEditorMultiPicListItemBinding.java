/*
 * Binds one row of a multi-picture list: a ConstraintLayout root holding a single
 * AppCompatImageView. inflate creates and optionally attaches the row, and bind checks the one
 * child directly and throws with its resource name if it is absent.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;

import unnamed.RootViewBinding;

public final class LayoutEditorMultiPicListItemBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  public LayoutEditorMultiPicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorMultiPicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorMultiPicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent only for layout parameters, then attaches manually when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R$layout.layout_editor_multi_pic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorMultiPicListItemBinding bind(@NonNull View rootView) {
    // Assigning to AppCompatImageView throws ClassCastException if the view with this ID is of
    // another class.
    AppCompatImageView ivPic = rootView.findViewById(R$id.iv_pic);
    if (ivPic == null) {
      String missingId =
          rootView.getResources().getResourceName(R$id.iv_pic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself must be a ConstraintLayout, or this cast throws.
    return new LayoutEditorMultiPicListItemBinding((ConstraintLayout) rootView, ivPic);
  }
}
