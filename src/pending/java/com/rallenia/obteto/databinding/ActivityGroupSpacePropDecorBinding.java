/*
 * Inflates or wraps a layout whose root is a RelativeLayout and finds its one required
 * PropDecorPanelView child, exposing both as fields. Both inflate overloads lead into bind, which
 * either returns a binding or throws when that child is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.spaceprop.view.PropDecorPanelView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_group_space_prop_decor with one required child view.
 */
public final class ActivityGroupSpacePropDecorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PropDecorPanelView propDecorPanel;

  public ActivityGroupSpacePropDecorBinding(@NonNull RelativeLayout rootView,
      @NonNull PropDecorPanelView propDecorPanel) {
    this.rootView = rootView;
    this.propDecorPanel = propDecorPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSpacePropDecorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached; the caller adds getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSpacePropDecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the root by hand so bind receives
    // the layout root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_space_prop_decor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSpacePropDecorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pop_leave_container;
      PropDecorPanelView propDecorPanel = rootView.findViewById(id);
      if (propDecorPanel == null) {
        break missingId;
      }

      // Cast assumes the root of this layout is a RelativeLayout.
      return new ActivityGroupSpacePropDecorBinding((RelativeLayout) rootView, propDecorPanel);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
