/*
 * Binds the fragment_virtual_i_d_toy_card layout: a RelativeLayout root with a Material TabLayout
 * and a ViewPager2. inflate delivers the root to bind, which resolves the tab layout and then the
 * pager by id. It returns a binding only when both exist. This code stores the two views without
 * linking the tabs to the pager's pages.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;

public final class FragmentVirtualIDToyCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 vp2Virtual;

  private FragmentVirtualIDToyCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tablayout, @NonNull ViewPager2 vp2Virtual) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.vp2Virtual = vp2Virtual;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualIDToyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualIDToyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type be used for the root while attachment is left to
    // addView. addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_virtual_i_d_toy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualIDToyCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp2_virtual;
      ViewPager2 vp2Virtual = ViewBindings.findChildViewById(rootView, id);
      if (vp2Virtual == null) {
        break missingId;
      }

      return new FragmentVirtualIDToyCardBinding((RelativeLayout) rootView, tablayout, vp2Virtual);
    }
    // id is R.id.tablayout if the first lookup failed, and R.id.vp2_virtual if only the second
    // did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
