/*
 * Binds the ugckit_item_edit_view layout: a position icon, a RangeSlider, a RecyclerView and a
 * ShadowView under a RelativeLayout root. RangeSlider and ShadowView are the app's own slider
 * component classes, so the layout must use those exact types. inflate creates the tree and calls
 * bind, which resolves all four children before building the binding and throws on the first one
 * it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.ugckit.component.slider.RangeSlider;
import com.rallenia.obteto.local.publish.ugckit.component.slider.ShadowView;

public final class UgckitItemEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView positionIcon;

  /**
   * The app's slider component type, not a platform widget.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public static UgckitItemEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only supplies layout params here; attaching is handled below.
    View root = inflater.inflate(R.layout.ugckit_item_edit_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UgckitItemEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView positionIcon, @NonNull RangeSlider rangeSlider,
      @NonNull RecyclerView recyclerView, @NonNull ShadowView shadowView) {
    this.rootView = rootView;
    this.positionIcon = positionIcon;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
  }

  @NonNull
  public static UgckitItemEditViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.position_icon;
      AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.range_slider;
      // The generic lookup casts to RangeSlider, so a different widget under range_slider throws
      // ClassCastException rather than the missing-view exception.
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // Same rule: the view must be the app's ShadowView or a subclass.
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Built only after all four lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new UgckitItemEditViewBinding((RelativeLayout) rootView, positionIcon, rangeSlider,
          recyclerView, shadowView);
    }
    // Names the first absent child, e.g. recycler_view when the icon and slider exist but it does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
