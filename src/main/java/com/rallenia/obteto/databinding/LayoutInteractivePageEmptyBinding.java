/*
 * Wraps the layout_interactive_page_empty view tree in one object holding its ConstraintLayout
 * root and the iv_empty image and tv_empty text views. Both inflate overloads build the tree and
 * then pass it to bind, the single place where child views are resolved. A caller that already
 * holds an inflated view can call bind directly. An instance only exists once both children were
 * found, so no field is ever left null.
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

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutInteractivePageEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  public LayoutInteractivePageEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInteractivePageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInteractivePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while the false flag
    // leaves attaching to the addView call below, so both paths end in the same bind.
    View root = inflater.inflate(R.layout.layout_interactive_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInteractivePageEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id currently being checked, so a break lands below with the
    // id of the first view that was not found.
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = (AppCompatImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutInteractivePageEmptyBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    // For example, a tree lacking tv_empty gives a name of the form package:id/tv_empty, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
