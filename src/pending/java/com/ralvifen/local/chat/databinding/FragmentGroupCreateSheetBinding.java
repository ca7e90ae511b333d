/*
 * Binds the fragment_group_create_sheet layout to its RelativeLayout root and a single required
 * FrameLayout found at fragment_container. inflate creates the tree and hands the root to bind,
 * which throws if that view is absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentGroupCreateSheetBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout fragmentContainer;

  public FragmentGroupCreateSheetBinding(RelativeLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentGroupCreateSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGroupCreateSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. addView follows only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_create_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGroupCreateSheetBinding bind(View rootView) {
    // With only one view to find, the check throws directly instead of using a labeled block. The
    // message carries the full resource name of the id.
    int id = R.id.fragment_container;
    FrameLayout fragmentContainer = rootView.findViewById(id);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentGroupCreateSheetBinding((RelativeLayout) rootView, fragmentContainer);
  }
}
