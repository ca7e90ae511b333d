/*
 * Gives typed access to the layout_midmap_place_normal layout: a FrameLayout root, an ImageView
 * ivPlaceIcon, a FrameLayout ivPlaceIconLayout and a TextView tvPlaceHint. Inflation passes the
 * root to bind, which resolves the three children in order and passes them to the private
 * constructor. If any child is absent, a NullPointerException naming its id is thrown instead of a
 * binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutMidmapPlaceNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlaceIcon;

  @NonNull
  public final FrameLayout ivPlaceIconLayout;

  @NonNull
  public final TextView tvPlaceHint;

  @NonNull
  public static LayoutMidmapPlaceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMidmapPlaceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_midmap_place_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutMidmapPlaceNormalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlaceIcon, @NonNull FrameLayout ivPlaceIconLayout,
      @NonNull TextView tvPlaceHint) {
    this.rootView = rootView;
    this.ivPlaceIcon = ivPlaceIcon;
    this.ivPlaceIconLayout = ivPlaceIconLayout;
    this.tvPlaceHint = tvPlaceHint;
  }

  @NonNull
  public static LayoutMidmapPlaceNormalBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw; id tells which view failed, for example
    // R.id.ivPlaceIconLayout when the icon was found but its layout was not.
    missingId: {
      id = R.id.ivPlaceIcon;
      ImageView ivPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceIcon == null) {
        break missingId;
      }

      id = R.id.ivPlaceIconLayout;
      FrameLayout ivPlaceIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceIconLayout == null) {
        break missingId;
      }

      id = R.id.tvPlaceHint;
      TextView tvPlaceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHint == null) {
        break missingId;
      }

      // All three children have been found; the root must be a FrameLayout for this cast to
      // succeed.
      return new LayoutMidmapPlaceNormalBinding((FrameLayout) rootView, ivPlaceIcon,
          ivPlaceIconLayout, tvPlaceHint);
    }
    // Only the first missing id is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
