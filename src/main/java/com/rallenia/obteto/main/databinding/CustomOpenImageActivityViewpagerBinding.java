/*
 * Binds a layout whose root is a TouchCloseLayout to typed, final fields for its touch frame,
 * background view and ViewPager2. Both inflate overloads end in bind: the one-argument form
 * delegates with no parent, and the other inflates the layout resource, attaches it if asked, then
 * hands the root on. bind looks the three children up in a fixed order, stops at the first one
 * missing and throws, so a binding only exists once every child has been found.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.widget.TouchCloseLayout;
import com.rallenia.obteto.main.R;

public final class CustomOpenImageActivityViewpagerBinding implements ViewBinding {
  /**
   * The inflated root is kept private; getRoot returns it with its concrete TouchCloseLayout type.
   */
  @NonNull
  private final TouchCloseLayout rootView;

  @NonNull
  public final FrameLayout flTouchView;

  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager2 viewPager;

  private CustomOpenImageActivityViewpagerBinding(@NonNull TouchCloseLayout rootView,
      @NonNull FrameLayout flTouchView, @NonNull View vBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTouchView = flTouchView;
    this.vBg = vBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TouchCloseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOpenImageActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOpenImageActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the inflated view itself, not parent, so bind
    // always receives the layout root while parent still supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_open_image_activity_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOpenImageActivityViewpagerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.fl_touch_view;
      FrameLayout flTouchView = ViewBindings.findChildViewById(rootView, id);
      if (flTouchView == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type fails
      // with ClassCastException rather than a missing-view error.
      return new CustomOpenImageActivityViewpagerBinding((TouchCloseLayout) rootView, flTouchView,
          vBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
