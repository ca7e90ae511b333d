/*
 * Binds the main home header layout, a LinearLayout composed of two included sections: an action
 * section and a unity section. inflate creates the tree and optionally adds it to a parent, then
 * bind resolves each include. Each found view is passed to its own binding's bind, and only the
 * two nested bindings are kept. A missing include raises a NullPointerException naming that ID.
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

public final class ItemMainHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the action section; the header keeps no direct reference to the included
   * view itself.
   */
  @NonNull
  public final ItemHomeActionLayoutBinding layoutHomeActionContainer;

  @NonNull
  public final ItemHomeUnityLayoutBinding layoutHomeUnityContainer;

  private ItemMainHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeActionLayoutBinding layoutHomeActionContainer,
      @NonNull ItemHomeUnityLayoutBinding layoutHomeUnityContainer) {
    this.rootView = rootView;
    this.layoutHomeActionContainer = layoutHomeActionContainer;
    this.layoutHomeUnityContainer = layoutHomeUnityContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      // The action container is looked up and bound before the unity container is searched for.
      id = R.id.layoutHomeActionContainer;
      View layoutHomeActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeActionContainer == null) {
        break missingId;
      }
      // The action binding is created before the unity container's presence is known, so if the
      // unity lookup then fails, this binding is discarded.
      ItemHomeActionLayoutBinding binding_layoutHomeActionContainer = ItemHomeActionLayoutBinding.bind(layoutHomeActionContainer);

      // Reassigning id here means a later failure reports layoutHomeUnityContainer rather than the
      // action container.
      id = R.id.layoutHomeUnityContainer;
      View layoutHomeUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeUnityContainer == null) {
        break missingId;
      }
      ItemHomeUnityLayoutBinding binding_layoutHomeUnityContainer = ItemHomeUnityLayoutBinding.bind(layoutHomeUnityContainer);

      // The root cast comes last, after both nested binds have succeeded.
      return new ItemMainHomeHeaderBinding((LinearLayout) rootView,
          binding_layoutHomeActionContainer, binding_layoutHomeUnityContainer);
    }
    // id names whichever include was missing, checked in the order action then unity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
