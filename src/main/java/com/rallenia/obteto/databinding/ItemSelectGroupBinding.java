/*
 * Binds the item_select_group layout, a RelativeLayout holding a selection icon and a name text
 * view. inflate builds the tree and calls bind, which looks up the two ids in order and either
 * returns the binding or throws naming the first absent one.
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

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Looked up by id item_selected.
   */
  @NonNull
  public final ImageView selectedIcon;

  /**
   * Looked up by id name.
   */
  @NonNull
  public final TextView nameText;

  public ItemSelectGroupBinding(@NonNull RelativeLayout root, @NonNull ImageView selectedIcon,
      @NonNull TextView nameText) {
    this.root = root;
    this.selectedIcon = selectedIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using the parent only for layout params. When attachToParent is true,
    // addView attaches it and the parent must be non-null.
    View root = inflater.inflate(R.layout.item_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // item_selected is checked before name, so if both are absent the message names
      // item_selected.
      id = R.id.item_selected;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemSelectGroupBinding((RelativeLayout) rootView, selectedIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
