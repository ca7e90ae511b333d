/*
 * Binds the layout_common_loading_dialog layout to typed fields. inflate builds the tree from the
 * layout and hands its root to bind. bind looks up one ImageView by id and stores the root twice,
 * as rootView and as the getRoot field. It either returns the binding or throws naming the missing
 * id.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialog;

  /**
   * This field holds the same ConstraintLayout object as rootView, assigned in bind. It is
   * separate from the getRoot() method, which returns rootView.
   */
  @NonNull
  public final ConstraintLayout getRoot;

  public LayoutCommonLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialog, @NonNull ConstraintLayout getRoot) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.getRoot = getRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R$layout.layout_common_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadingDialogBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the code after the block can name it when the lookup
    // returns null.
    int id;
    missingId: {
      id = R$id.dialog;
      ImageView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      // This view is not looked up by id. It is the root itself, so the binding never fails for
      // it.
      ConstraintLayout getRoot = (ConstraintLayout) rootView;

      // Both the first and last arguments are the same root object, each cast to ConstraintLayout.
      return new LayoutCommonLoadingDialogBinding((ConstraintLayout) rootView, dialog, getRoot);
    }
    // Only the dialog id can reach this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
