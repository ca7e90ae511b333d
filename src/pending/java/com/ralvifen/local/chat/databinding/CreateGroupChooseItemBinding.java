/*
 * Binds the create_group_choose_item layout, a ConstraintLayout root with a background
 * AppCompatImageView and an info TextView. inflate creates the tree and bind resolves bg_image and
 * then info. The binding is built only when both are found.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class CreateGroupChooseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final TextView info;

  public CreateGroupChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull TextView info) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout's root have no container to produce
    // params from, so the container the caller later adds it to decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_group_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupChooseItemBinding bind(@NonNull View rootView) {
    // After a break, id holds bg_image if the image was missing, or info if only the text view was
    // missing.
    int id;
    missingId: {
      id = R.id.bg_image;
      AppCompatImageView bgImage = (AppCompatImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      return new CreateGroupChooseItemBinding((ConstraintLayout) rootView, bgImage, info);
    }
    // The exception type is NullPointerException even though the cause is a layout mismatch, so a
    // catch block for other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
