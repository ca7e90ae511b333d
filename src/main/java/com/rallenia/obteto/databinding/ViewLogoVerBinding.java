/*
 * Binds the view_logo_ver layout, a LinearLayout root with one ImageView found under id
 * item_share_toy_photo. The inflate overloads end in bind, which either returns a binding with
 * both references set or throws a NullPointerException naming the missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewLogoVerBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Shares its id with ViewLogoHorBinding; the two classes differ only in the layout resource they
   * inflate.
   */
  public final ImageView itemShareToyPhoto;

  public ViewLogoVerBinding(LinearLayout rootView, ImageView itemShareToyPhoto) {
    this.rootView = rootView;
    this.itemShareToyPhoto = itemShareToyPhoto;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewLogoVerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLogoVerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; it is not attached until the addView that
    // follows.
    View root = inflater.inflate(R.layout.view_logo_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLogoVerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_share_toy_photo;
      ImageView itemShareToyPhoto = rootView.findViewById(id);
      if (itemShareToyPhoto == null) {
        break missingId;
      }

      // Runs only once the image lookup succeeded; the cast then requires a LinearLayout root.
      return new ViewLogoVerBinding((LinearLayout) rootView, itemShareToyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
