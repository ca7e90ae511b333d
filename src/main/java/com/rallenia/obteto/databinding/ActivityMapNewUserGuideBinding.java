/*
 * Inflates or binds the activity_map_new_user_guide layout and keeps typed references to its
 * banner, go-map button and tab layout. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and builds the binding only when all three are found; otherwise it
 * throws, naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class ActivityMapNewUserGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Banner banner;

  public final MaterialButton goMapButton;

  public final TabLayout tabLayout;

  public ActivityMapNewUserGuideBinding(ConstraintLayout rootView,
      Banner banner, MaterialButton goMapButton, TabLayout tabLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.goMapButton = goMapButton;
    this.tabLayout = tabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMapNewUserGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMapNewUserGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view rather than parent is returned; parent serves
    // only for layout params and, on request, for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_map_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMapNewUserGuideBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mbtn_go_map;
      MaterialButton goMapButton = (MaterialButton) rootView.findViewById(id);
      if (goMapButton == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMapNewUserGuideBinding((ConstraintLayout) rootView, banner, goMapButton,
          tabLayout);
    }
    // id still holds the id that failed: if the banner and button are found but the tab layout is
    // not, the name resolved is that of R.id.tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
