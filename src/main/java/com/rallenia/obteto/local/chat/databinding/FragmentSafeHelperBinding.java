/*
 * Gives typed access to the fragment_safe_helper layout: a RelativeLayout root holding a
 * RecyclerView and a SmartRefreshLayout, both required. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up rc_message_list, then rc_refresh, and builds
 * the instance only if both exist; otherwise it throws with the missing id's resource name.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout;

public final class FragmentSafeHelperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private FragmentSafeHelperBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcMessageList, @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcMessageList = rcMessageList;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done separately so that the
    // returned root is this layout's own view.
    View root = inflater.inflate(R.layout.fragment_safe_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeHelperBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a missing view breaks out to the error below.
    int id;
    // If both views are missing, rc_message_list is the one reported, because it is checked first
    // and its failure skips the second lookup.
    missingId: {
      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout's root element to be
      // a RelativeLayout.
      return new FragmentSafeHelperBinding((RelativeLayout) rootView, rcMessageList, rcRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
