/*
 * Wraps rc_ext_interactive_tab_text, a FrameLayout root holding one TextView. inflate creates the
 * tree and optionally attaches it, and bind requires that TextView before wrapping the root.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import unnamed.RootBinding;

public final class RcExtInteractiveTabTextBinding implements RootBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Shares the id tab_icon with the image in the tab-icon layout, but here that id must resolve to
   * a TextView, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tabIcon;

  public RcExtInteractiveTabTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attaching happens afterwards through
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveTabTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_icon;
      TextView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      return new RcExtInteractiveTabTextBinding((FrameLayout) rootView, tabIcon);
    }
    // Only one view is looked up, so id here is always R.id.tab_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
