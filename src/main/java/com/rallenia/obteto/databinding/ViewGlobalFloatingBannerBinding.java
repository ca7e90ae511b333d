/*
 * Wraps the root FrameLayout of R.layout.view_global_floating_banner. inflate creates the tree and
 * bind turns its root into the single exposed container, with no child lookups.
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

public final class ViewGlobalFloatingBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ViewGlobalFloatingBannerBinding(@NonNull FrameLayout rootView,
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
  public static ViewGlobalFloatingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ViewGlobalFloatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_global_floating_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalFloatingBannerBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is what stops a binding with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself; any other root class throws a ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ViewGlobalFloatingBannerBinding((FrameLayout) rootView, flContainer);
  }
}
