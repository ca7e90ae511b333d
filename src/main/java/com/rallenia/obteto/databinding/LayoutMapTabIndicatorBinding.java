/*
 * Gives typed access to the layout_map_tab_indicator layout, whose LinearLayout root also serves
 * as flTab, with a single child lookup for tvName. The inflate overloads feed the root to bind.
 * bind casts the root, requires tv_name to be present and builds the binding. A missing tv_name
 * stops the call with a NullPointerException naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutMapTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flTab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static LayoutMapTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it receives the view through
    // addView rather than during inflation.
    View root = inflater.inflate(R.layout.layout_map_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutMapTabIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flTab, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutMapTabIndicatorBinding bind(@NonNull View rootView) {
    // The root view itself is the tab container.
    LinearLayout flTab = (LinearLayout) rootView;

    int id;
    // With only one lookup, id can hold nothing but R.id.tv_name when the break reaches the throw
    // below.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and flTab are the same LinearLayout object, so changes made through either field
      // affect the same view.
      return new LayoutMapTabIndicatorBinding((LinearLayout) rootView, flTab, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
