/*
 * Binds R.layout.view_header_no_network, a FrameLayout root with one required image child,
 * ivRight. inflate builds and optionally attaches the tree, and bind finds the child, casts the
 * root and builds the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewHeaderNoNetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  private ViewHeaderNoNetworkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_no_network, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderNoNetworkBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches below the root, so the root's own id would not satisfy this
      // lookup.
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after the child is found, so a missing iv_right is
      // reported before a wrong root type.
      return new ViewHeaderNoNetworkBinding((FrameLayout) rootView, ivRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
