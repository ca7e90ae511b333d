/*
 * Wraps rc_ext_interactive_tab_icon, a FrameLayout holding one image view with id tab_icon.
 * inflate creates the tree and, if asked, adds it to a parent, and bind checks for that image
 * before wrapping the root.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import unnamed.RootBinding;

public final class RcExtInteractiveTabIconBinding implements RootBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tabIcon;

  public RcExtInteractiveTabIconBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached here; addView
    // happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveTabIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_icon;
      AppCompatImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      // Reached only if tab_icon was found; the cast throws ClassCastException if the root isn't a
      // FrameLayout.
      return new RcExtInteractiveTabIconBinding((FrameLayout) rootView, tabIcon);
    }
    // With a single lookup, id here is always R.id.tab_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
