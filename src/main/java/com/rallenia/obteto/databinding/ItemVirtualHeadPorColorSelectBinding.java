/*
 * Binds the item_virtual_head_por_color_select layout to its two MaterialButton children so
 * callers hold typed references. inflate builds the tree and calls bind, which looks up
 * mbColorSelectTabItem and then mbColorSelectTabItemBg. If either is absent, bind throws a
 * NullPointerException naming the first one missing instead of returning a partial binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class ItemVirtualHeadPorColorSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are required and non-null; bind fills them in the order they are declared.
   */
  @NonNull
  public final MaterialButton mbColorSelectTabItem;

  @NonNull
  public final MaterialButton mbColorSelectTabItemBg;

  private ItemVirtualHeadPorColorSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbColorSelectTabItem,
      @NonNull MaterialButton mbColorSelectTabItemBg) {
    this.rootView = rootView;
    this.mbColorSelectTabItem = mbColorSelectTabItem;
    this.mbColorSelectTabItemBg = mbColorSelectTabItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualHeadPorColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualHeadPorColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested so the layout root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.item_virtual_head_por_color_select, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualHeadPorColorSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // If the first button is missing, id keeps its value and the second lookup never runs.
      id = R.id.mbColorSelectTabItem;
      MaterialButton mbColorSelectTabItem = ViewBindings.findChildViewById(rootView, id);
      if (mbColorSelectTabItem == null) {
        break missingId;
      }

      id = R.id.mbColorSelectTabItemBg;
      MaterialButton mbColorSelectTabItemBg = ViewBindings.findChildViewById(rootView, id);
      if (mbColorSelectTabItemBg == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast throws ClassCastException for a
      // root of another type.
      return new ItemVirtualHeadPorColorSelectBinding((ConstraintLayout) rootView,
          mbColorSelectTabItem, mbColorSelectTabItemBg);
    }
    // getResourceName maps the leftover id to its full resource name so the message names the
    // missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
