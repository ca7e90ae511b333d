/*
 * Binds the activity_my_friends_list layout, a ConstraintLayout root with three buttons, a top bar
 * container, an empty-state view, a loading ProgressBar, the friend RecyclerView and a title.
 * inflate builds the tree without letting the inflater attach it, adds it to the parent on
 * request, and passes it to bind. bind fetches the eight children by id in field order and
 * constructs the binding only when every one exists.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMyFriendsListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnBack;

  public final MaterialButton btnBff;

  public final MaterialButton btnShare;

  public final ConstraintLayout clTopBar;

  public final LinearLayout emptyView;

  public final ProgressBar pbLoading;

  public final RecyclerView rvFriendList;

  public final TextView tvTitle;

  /**
   * Stores the given views unchecked; bind is the way to get an instance whose fields are all
   * present.
   */
  public ActivityMyFriendsListBinding(ConstraintLayout rootView,
      MaterialButton btnBack, MaterialButton btnBff,
      MaterialButton btnShare, ConstraintLayout clTopBar,
      LinearLayout emptyView, ProgressBar pbLoading,
      RecyclerView rvFriendList, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBff = btnBff;
    this.btnShare = btnShare;
    this.clTopBar = clTopBar;
    this.emptyView = emptyView;
    this.pbLoading = pbLoading;
    this.rvFriendList = rvFriendList;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMyFriendsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyFriendsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back with parent-based layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyFriendsListBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Example: with btn_back present and btn_bff absent, id is left as R.id.btn_bff and the
      // remaining six lookups are skipped.
      id = R.id.btn_back;
      MaterialButton btnBack = (MaterialButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bff;
      MaterialButton btnBff = (MaterialButton) rootView.findViewById(id);
      if (btnBff == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = (MaterialButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = (ConstraintLayout) rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvFriendList;
      RecyclerView rvFriendList = (RecyclerView) rootView.findViewById(id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after all eight
      // views are found.
      return new ActivityMyFriendsListBinding((ConstraintLayout) rootView, btnBack, btnBff, btnShare,
          clTopBar, emptyView, pbLoading, rvFriendList, tvTitle);
    }
    // getResourceName turns the kept id into its full package:type/entry name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
