/*
 * Binds the item_imagepicker_recyclerview_folder layout: an image view, a text view and the
 * RelativeLayout root. inflate builds the tree and calls bind, which checks the image id, then the
 * text id, and throws a NullPointerException naming the first one it cannot find. The root is
 * exposed twice, as root and as rootContainer, both pointing at the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemImagepickerRecyclerviewFolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivItemImageCover;

  /**
   * Same object as root; bind takes it from the root view itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvItemFolderName;

  public ItemImagepickerRecyclerviewFolderBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivItemImageCover, @NonNull RelativeLayout rootContainer,
      @NonNull TextView tvItemFolderName) {
    this.root = root;
    this.ivItemImageCover = ivItemImageCover;
    this.rootContainer = rootContainer;
    this.tvItemFolderName = tvItemFolderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImagepickerRecyclerviewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagepickerRecyclerviewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_imagepicker_recyclerview_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagepickerRecyclerviewFolderBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_imageCover;
      ImageView ivItemImageCover = rootView.findViewById(id);
      if (ivItemImageCover == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root, so it cannot be missing; the cast still
      // requires the root to be a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_item_folderName;
      TextView tvItemFolderName = rootView.findViewById(id);
      if (tvItemFolderName == null) {
        break missingId;
      }

      return new ItemImagepickerRecyclerviewFolderBinding((RelativeLayout) rootView,
          ivItemImageCover, rootContainer, tvItemFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
