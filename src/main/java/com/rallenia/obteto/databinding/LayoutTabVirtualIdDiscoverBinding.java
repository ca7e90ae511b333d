/*
 * Inflates the layout_tab_virtual_id_discover resource and binds its ConstraintLayout root
 * together with one required MaterialButton. The inflate overloads delegate to bind, which either
 * returns a binding holding both non-null views or throws naming the missing button id.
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

public final class LayoutTabVirtualIdDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbTabItem;

  @NonNull
  public static LayoutTabVirtualIdDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabVirtualIdDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the parent's layout params. The
    // one-argument overload passes null, so the root's layout params from the XML are not applied
    // and the flag must stay false.
    View root = inflater.inflate(R.layout.layout_tab_virtual_id_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutTabVirtualIdDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbTabItem) {
    this.rootView = rootView;
    this.mbTabItem = mbTabItem;
  }

  @NonNull
  public static LayoutTabVirtualIdDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so that, if the button is absent, the code after the block
    // can resolve its resource name for the exception.
    missingId: {
      id = R.id.mbTabItem;
      MaterialButton mbTabItem = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (mbTabItem == null) {
        break missingId;
      }

      return new LayoutTabVirtualIdDiscoverBinding((ConstraintLayout) rootView, mbTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
