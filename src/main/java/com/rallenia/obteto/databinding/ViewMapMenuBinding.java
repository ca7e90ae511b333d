/*
 * Gives typed access to the two menu button views of the view_map_menu layout, whose root must be
 * a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. The fields are final, so a binding never changes after construction.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.MapMenuButtonView;

public final class ViewMapMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapMenuButtonView mapMenuButtonView1;

  @NonNull
  public final MapMenuButtonView mapMenuButtonView2;

  private ViewMapMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MapMenuButtonView mapMenuButtonView1, @NonNull MapMenuButtonView mapMenuButtonView2) {
    this.rootView = rootView;
    this.mapMenuButtonView1 = mapMenuButtonView1;
    this.mapMenuButtonView2 = mapMenuButtonView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while keeping attachToRoot false lets the inflater shape layout params for
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.view_map_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.map_menu_button_view1;
      MapMenuButtonView mapMenuButtonView1 = ViewBindings.findChildViewById(rootView, id);
      if (mapMenuButtonView1 == null) {
        break missingId;
      }

      id = R.id.map_menu_button_view2;
      MapMenuButtonView mapMenuButtonView2 = ViewBindings.findChildViewById(rootView, id);
      if (mapMenuButtonView2 == null) {
        break missingId;
      }

      // If bind is given a root that is not a LinearLayout, this cast throws ClassCastException
      // even after both lookups succeed.
      return new ViewMapMenuBinding((LinearLayout) rootView, mapMenuButtonView1, mapMenuButtonView2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing second
    // button gives a message ending in id/map_menu_button_view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
