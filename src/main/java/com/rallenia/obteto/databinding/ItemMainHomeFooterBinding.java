/*
 * Binds the home footer item layout, a FrameLayout root holding one required FrameLayout child.
 * inflate creates the tree, adds it to a parent when attachToParent is true, and calls bind. bind
 * looks up the child container and returns both together. If the child is absent, bind throws a
 * NullPointerException whose message names its resource ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemMainHomeFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A distinct FrameLayout nested inside rootView, found by the layoutFooterContainer ID, not the
   * root itself.
   */
  @NonNull
  public final FrameLayout layoutFooterContainer;

  private ItemMainHomeFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutFooterContainer) {
    this.rootView = rootView;
    this.layoutFooterContainer = layoutFooterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if any, supplies only layout parameters until the optional
    // addView.
    View root = inflater.inflate(R.layout.item_main_home_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      // This ID is camelCase in the layout, unlike the snake_case IDs in most of the other
      // bindings, so any rename must keep R.id.layoutFooterContainer matching.
      id = R.id.layoutFooterContainer;
      FrameLayout layoutFooterContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterContainer == null) {
        break missingId;
      }

      return new ItemMainHomeFooterBinding((FrameLayout) rootView, layoutFooterContainer);
    }
    // The sole lookup is layoutFooterContainer, so a failure always reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
