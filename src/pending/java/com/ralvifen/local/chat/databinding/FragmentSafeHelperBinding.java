/*
 * Binds the fragment_safe_helper layout, rooted at a RelativeLayout, to two required views: a
 * RecyclerView and a SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind
 * looks up rc_message_list and then rc_refresh, and throws NullPointerException naming the first
 * one absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.refresh.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSafeHelperBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView rcMessageList;

  public final SmartRefreshLayout rcRefresh;

  public FragmentSafeHelperBinding(RelativeLayout rootView,
      RecyclerView rcMessageList, SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcMessageList = rcMessageList;
    this.rcRefresh = rcRefresh;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSafeHelperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so the call returns the layout root. A true attachToParent
   * with a null parent throws at addView.
   */
  public static FragmentSafeHelperBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_safe_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSafeHelperBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still holding that lookup's id, skipping the return below.
    missingId: {
      id = R.id.rc_message_list;
      RecyclerView rcMessageList = rootView.findViewById(id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = rootView.findViewById(id);
      if (rcRefresh == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentSafeHelperBinding((RelativeLayout) rootView, rcMessageList, rcRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
