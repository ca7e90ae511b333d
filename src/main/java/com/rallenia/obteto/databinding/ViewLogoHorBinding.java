/*
 * Binds the view_logo_hor layout, a LinearLayout root with one ImageView under id
 * item_share_toy_photo. inflate creates the tree, optionally attaches it to a parent, and then
 * calls bind. If that id is missing, bind throws a NullPointerException naming it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewLogoHorBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Uses the same id as ViewLogoVerBinding, so either class's bind accepts any LinearLayout root
   * that contains item_share_toy_photo.
   */
  public final ImageView itemShareToyPhoto;

  public ViewLogoHorBinding(LinearLayout rootView, ImageView itemShareToyPhoto) {
    this.rootView = rootView;
    this.itemShareToyPhoto = itemShareToyPhoto;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewLogoHorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLogoHorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_logo_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLogoHorBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_share_toy_photo;
      ImageView itemShareToyPhoto = rootView.findViewById(id);
      if (itemShareToyPhoto == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing image id is reported before a wrong root
      // type.
      return new ViewLogoHorBinding((LinearLayout) rootView, itemShareToyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
