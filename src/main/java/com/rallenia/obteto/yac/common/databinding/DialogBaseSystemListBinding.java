/*
 * Binds the dialog_base_system_list layout, a ConstraintLayout root holding a cancel image and two
 * RecyclerViews, to typed fields. inflate builds the layout and defers to bind. bind checks the
 * three children in order and throws, naming the first absent id; otherwise it builds the binding.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.yac.common.R;

public final class DialogBaseSystemListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imDialogBaseCancel;

  /**
   * Both lists are only located here; the caller must give each an adapter and a layout manager
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rlBottomContent;

  @NonNull
  public final RecyclerView rlTopContent;

  private DialogBaseSystemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imDialogBaseCancel, @NonNull RecyclerView rlBottomContent,
      @NonNull RecyclerView rlTopContent) {
    this.rootView = rootView;
    this.imDialogBaseCancel = imDialogBaseCancel;
    this.rlBottomContent = rlBottomContent;
    this.rlTopContent = rlTopContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSystemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSystemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but never attached by the
    // inflater, so root is the layout's own ConstraintLayout, which bind expects.
    View root = inflater.inflate(R.layout.dialog_base_system_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSystemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.im_dialog_base_cancel;
      ShapeableImageView imDialogBaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (imDialogBaseCancel == null) {
        break missingId;
      }

      id = R.id.rl_bottom_content;
      RecyclerView rlBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContent == null) {
        break missingId;
      }

      id = R.id.rl_top_content;
      RecyclerView rlTopContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContent == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's ConstraintLayout root; any other view
      // type throws ClassCastException here.
      return new DialogBaseSystemListBinding((ConstraintLayout) rootView, imDialogBaseCancel,
          rlBottomContent, rlTopContent);
    }
    // id still holds the lookup that failed, for example R.id.rl_bottom_content when the cancel
    // image was found but that list was not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
