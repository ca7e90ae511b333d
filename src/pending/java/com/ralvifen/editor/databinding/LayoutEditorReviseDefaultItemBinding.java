/*
 * Gives typed access to the layout_editor_revise_default_item layout: an icon image, a selection
 * image and a name label under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind looks up the three children in order and builds the binding only when all three are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorReviseDefaultItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView nameText;

  public LayoutEditorReviseDefaultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView selectedImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.selectedImage = selectedImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater size the root for that
    // parent. Attaching is done separately below, so it happens only once.
    View root = inflater.inflate(R.layout.layout_editor_revise_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseDefaultItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it identifies the absent child. For
    // example, a missing tv_name leaves id at R.id.tv_name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_item_selected;
      ImageView selectedImage = rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutEditorReviseDefaultItemBinding((ConstraintLayout) rootView, iconImage,
          selectedImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
