/*
 * Binds the item_double_flow layout, whose CardView root holds a ConstraintLayout and an image
 * view. Both inflate overloads end in bind, which looks up the two children in a fixed order. It
 * throws a NullPointerException naming the first child it cannot find, so a returned binding
 * always has both fields set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemDoubleFlowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout llCover;

  @NonNull
  public final AppCompatImageView photoImageView;

  private ItemDoubleFlowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout llCover,
      @NonNull AppCompatImageView photoImageView) {
    this.rootView = rootView;
    this.llCover = llCover;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so parent only supplies layout parameters, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_double_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleFlowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on a break it still holds the ID that failed. Because
    // ll_cover is checked first, only ll_cover is reported when both children are missing.
    missingId: {
      id = R.id.ll_cover;
      ConstraintLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      return new ItemDoubleFlowBinding((CardView) rootView, llCover, photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
