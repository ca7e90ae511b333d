/*
 * Binds the fragment_comment_live_layout layout, a LinearLayout root with a TabLayout and a
 * ViewPager2, to typed final fields. Either inflate method, or a direct call with an inflated
 * root, leads to bind. bind requires both views and otherwise throws with the missing ID's
 * resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;

public final class FragmentCommentLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final ViewPager2 vp;

  private FragmentCommentLiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTablayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tlTablayout = tlTablayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and addView below attaches
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentLiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tl_tablayout is checked first, so when both views are absent the message names tl_tablayout
    // and vp is never looked up.
    missingId: {
      id = R.id.tl_tablayout;
      TabLayout tlTablayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTablayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even though
      // both lookups passed.
      return new FragmentCommentLiveLayoutBinding((LinearLayout) rootView, tlTablayout, vp);
    }
    // Reached only through a break; getResourceName turns the stored ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
