/*
 * Gives typed access to the TabLayout and ViewPager2 of the fragment_relation_tab_list_layout
 * layout. inflate builds the tree and hands its root to bind, which finds tl_tablayout and then
 * vp. bind creates the binding only when both are present; otherwise it throws a
 * NullPointerException with the missing view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;

public final class FragmentRelationTabListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so only bind creates instances, with both views already checked non-null.
   */
  private FragmentRelationTabListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlTablayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tlTablayout = tlTablayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationTabListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationTabListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind casts
    // to ConstraintLayout; attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_relation_tab_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationTabListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If tl_tablayout is missing, id still holds it at the break, so vp is never searched and
      // the message names tl_tablayout.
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

      return new FragmentRelationTabListLayoutBinding((ConstraintLayout) rootView, tlTablayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
