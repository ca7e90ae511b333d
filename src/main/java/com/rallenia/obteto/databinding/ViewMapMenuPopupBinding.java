/*
 * Binds the view_map_menu_popup layout, a RelativeLayout root holding a RelativeLayout and a
 * TextView found by id. inflate creates the tree and optionally attaches it, then bind resolves
 * rl_popup before tv_popup and throws a NullPointerException naming whichever is missing first.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewMapMenuPopupBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * findViewById also matches the view it is called on, so this is the root itself if the root
   * carries id rl_popup, and otherwise a descendant.
   */
  public final RelativeLayout rlPopup;

  public final TextView tvPopup;

  public ViewMapMenuPopupBinding(RelativeLayout rootView, RelativeLayout rlPopup,
      TextView tvPopup) {
    this.rootView = rootView;
    this.rlPopup = rlPopup;
    this.tvPopup = tvPopup;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewMapMenuPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMapMenuPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMapMenuPopupBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_popup;
      // A null rootView throws NullPointerException at this first lookup, before any id is
      // reported.
      RelativeLayout rlPopup = rootView.findViewById(id);
      if (rlPopup == null) {
        break missingId;
      }

      id = R.id.tv_popup;
      TextView tvPopup = rootView.findViewById(id);
      if (tvPopup == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so missing ids are reported before a wrong root
      // type.
      return new ViewMapMenuPopupBinding((RelativeLayout) rootView, rlPopup, tvPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
