/*
 * Binds one inflated ConstraintLayout-rooted layout to an AppCompat image view and two text views.
 * inflate and bind share one path: inflate builds the tree, then bind finds the three children by
 * id, so a binding from either route has the same non-null fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutBuzzFlowItemCoverUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivUnknownContentTop;

  @NonNull
  public final TextView tvUnknownContentTitle;

  @NonNull
  public final TextView tvUnknownUpgrade;

  @NonNull
  public static LayoutBuzzFlowItemCoverUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller can add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuzzFlowItemCoverUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the parent give the root its layout params without
    // attaching it; attaching here would make inflate return the parent.
    View root = inflater.inflate(R.layout.layout_buzz_flow_item_cover_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is not looked up; it is the view passed to bind, cast once.
    return rootView;
  }

  private LayoutBuzzFlowItemCoverUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivUnknownContentTop, @NonNull TextView tvUnknownContentTitle,
      @NonNull TextView tvUnknownUpgrade) {
    this.rootView = rootView;
    this.acivUnknownContentTop = acivUnknownContentTop;
    this.tvUnknownContentTitle = tvUnknownContentTitle;
    this.tvUnknownUpgrade = tvUnknownUpgrade;
  }

  @NonNull
  public static LayoutBuzzFlowItemCoverUnknownBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step sets id before the lookup so the error path can name the view that was not
      // found.
      id = R.id.aciv_unknown_content_top;
      AppCompatImageView acivUnknownContentTop = ViewBindings.findChildViewById(rootView, id);
      if (acivUnknownContentTop == null) {
        break missingId;
      }

      id = R.id.tv_unknown_content_title;
      TextView tvUnknownContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_unknown_upgrade;
      TextView tvUnknownUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownUpgrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new LayoutBuzzFlowItemCoverUnknownBinding((ConstraintLayout) rootView,
          acivUnknownContentTop, tvUnknownContentTitle, tvUnknownUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example a message ending in
    // tv_unknown_upgrade when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
