/*
 * Wraps a LinearLayout root with two ImageView children, ivFloatingBar and ivFloatingBg, exposed
 * as final fields. Each inflate overload produces the root and passes it to bind, which resolves
 * both children by id and builds the binding only when both exist. If either is absent, a
 * NullPointerException names the missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutFloatingBarAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFloatingBar;

  @NonNull
  public final ImageView ivFloatingBg;

  private LayoutFloatingBarAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFloatingBar, @NonNull ImageView ivFloatingBg) {
    this.rootView = rootView;
    this.ivFloatingBar = ivFloatingBar;
    this.ivFloatingBg = ivFloatingBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingBarAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingBarAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating_bar_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingBarAnimBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // ivFloatingBar is checked first, so when both children are absent the exception names
      // ivFloatingBar; reordering these steps changes which id is reported.
      id = R.id.ivFloatingBar;
      // The generic result is cast to ImageView on assignment, so a view with this id but of an
      // unrelated class fails here with ClassCastException rather than returning null.
      ImageView ivFloatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingBar == null) {
        break missingId;
      }

      id = R.id.ivFloatingBg;
      ImageView ivFloatingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingBg == null) {
        break missingId;
      }

      return new LayoutFloatingBarAnimBinding((LinearLayout) rootView, ivFloatingBar, ivFloatingBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
