/*
 * Binds the layout_image_edit_layout_item layout, a RelativeLayout root holding one required
 * ImageEditLayout child. The inflate overloads create the view and pass it to bind, which finds
 * the child or throws with its id name.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.ImageEditLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutImageEditLayoutItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageEditLayout imageEditLayout;

  public LayoutImageEditLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageEditLayout imageEditLayout) {
    this.rootView = rootView;
    this.imageEditLayout = imageEditLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageEditLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageEditLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the item root. It is added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_edit_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageEditLayoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only lookup, so any exception from this method names item_image_edit_layout.
      id = R.id.item_image_edit_layout;
      ImageEditLayout imageEditLayout = rootView.findViewById(id);
      if (imageEditLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException.
      return new LayoutImageEditLayoutItemBinding((RelativeLayout) rootView, imageEditLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
