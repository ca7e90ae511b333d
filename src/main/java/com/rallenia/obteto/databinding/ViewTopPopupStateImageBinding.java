/*
 * Binds the view_top_popup_state_image layout, a ConstraintLayout root with a click view and a
 * RoundedImageView. inflate creates the tree and calls bind. bind looks both children up by id and
 * reports the first absent one. contentLayout is not a separate child but the root itself.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTopPopupStateImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View click;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundedImageView imageContent;

  public ViewTopPopupStateImageBinding(@NonNull ConstraintLayout rootView, @NonNull View click,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundedImageView imageContent) {
    this.rootView = rootView;
    this.click = click;
    this.contentLayout = contentLayout;
    this.imageContent = imageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopPopupStateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopPopupStateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_top_popup_state_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopPopupStateImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // click is checked first, so a layout missing both children reports click.
      id = R.id.click;
      View click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      // The root doubles as contentLayout; this cast runs between the two lookups, so a wrong root
      // type throws ClassCastException even when image_content would also be missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.image_content;
      RoundedImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      return new ViewTopPopupStateImageBinding((ConstraintLayout) rootView, click, contentLayout,
          imageContent);
    }
    // Only a failed lookup reaches this point, and id names that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
