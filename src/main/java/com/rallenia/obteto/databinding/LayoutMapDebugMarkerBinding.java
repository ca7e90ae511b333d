/*
 * Binds a small marker layout whose FrameLayout root holds a single text view for marker info.
 * inflate builds the tree and passes it to bind. bind either returns the binding or throws
 * NullPointerException with the child's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutMapDebugMarkerBinding implements ViewBinding {
  /**
   * A FrameLayout, so bind's cast fails with ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDebugMarkerInfo;

  private LayoutMapDebugMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDebugMarkerInfo) {
    this.rootView = rootView;
    this.tvDebugMarkerInfo = tvDebugMarkerInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapDebugMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller decides where the marker view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapDebugMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for LayoutParams only. attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_map_debug_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapDebugMarkerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      // With only one child, the error can only ever name tvDebugMarkerInfo.
      id = R.id.tvDebugMarkerInfo;
      TextView tvDebugMarkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugMarkerInfo == null) {
        break missingId;
      }

      return new LayoutMapDebugMarkerBinding((FrameLayout) rootView, tvDebugMarkerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
