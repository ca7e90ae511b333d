/*
 * Binds the activity_moment layout, a RelativeLayout root holding a SmartRefreshLayout, a
 * RecyclerView, its LinearLayout container and a MomentToolbar. inflate creates the tree without
 * the inflater attaching it and then calls bind, which fetches the four children by id in order
 * and constructs the binding only when all are present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.profile.view.MomentToolbar;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityMomentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvRecycler;

  public final LinearLayout rvRecyclerContainer;

  public final MomentToolbar toolbar;

  public ActivityMomentBinding(RelativeLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rvRecycler,
      LinearLayout rvRecyclerContainer, MomentToolbar toolbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.rvRecyclerContainer = rvRecyclerContainer;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMomentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMomentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view as the layout root; attaching by
    // hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMomentBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup overwrites id before its null test, so after a break id names the first view
      // not found, e.g. rvRecycler when the refresh layout exists but the recycler does not.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecycler;
      RecyclerView rvRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.rvRecyclerContainer;
      LinearLayout rvRecyclerContainer = (LinearLayout) rootView.findViewById(id);
      if (rvRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MomentToolbar toolbar = (MomentToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens last; a root of another type throws
      // ClassCastException even when all children exist.
      return new ActivityMomentBinding((RelativeLayout) rootView, refreshLayout, rvRecycler,
          rvRecyclerContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
