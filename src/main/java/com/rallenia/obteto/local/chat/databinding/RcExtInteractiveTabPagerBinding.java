/*
 * Turns the rc_ext_interactive_tab_pager layout into a holder of typed references to its root
 * RelativeLayout, a TabLayout and a ViewPager. Both inflate overloads end in bind, and the
 * constructor is private, so an instance exists only once every child has been found.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.local.chat.R;

public final class RcExtInteractiveTabPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewPager2;

  @NonNull
  public static RcExtInteractiveTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private RcExtInteractiveTabPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tablayout, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static RcExtInteractiveTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this labeled block leaves it holding the
    // id that was not found; for example, a missing viewPager2 makes the message name viewPager2
    // rather than tablayout.
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new RcExtInteractiveTabPagerBinding((RelativeLayout) rootView, tablayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
