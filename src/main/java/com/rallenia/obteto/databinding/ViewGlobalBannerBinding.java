/*
 * Gives typed access to the view_global_banner layout, which has no required children: bind only
 * casts the root, and the binding exposes that FrameLayout both through getRoot and as
 * flContainer. inflate builds the tree, optionally adds it to a parent and then calls bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ViewGlobalBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ViewGlobalBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_global_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalBannerBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException named rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout; flContainer and
    // rootView are then the same object.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ViewGlobalBannerBinding((FrameLayout) rootView, flContainer);
  }
}
