/*
 * Binds the activity_real_time_location_friend_permission layout under a RelativeLayout root.
 * inflate creates the tree, and bind resolves five children by id before building the object. The
 * error_layout child is not stored as a view. It is wrapped in an IncludeNetErrorLayoutBinding
 * made from that subtree, so its contents are reached through the nested binding. A missing id
 * ends bind with a NullPointerException naming it, so no partly filled binding is returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRealTimeLocationFriendPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialButton backButton;

  /**
   * A nested binding, not a view; it was built by passing the view found under R.id.error_layout
   * to IncludeNetErrorLayoutBinding.bind.
   */
  @NonNull
  public final IncludeNetErrorLayoutBinding networkErrorLayout;

  @NonNull
  public final LinearLayout noUserLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Positional assignment only; bind is the path that guarantees all six arguments come from one
   * tree.
   */
  public ActivityRealTimeLocationFriendPermissionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialButton backButton, @NonNull IncludeNetErrorLayoutBinding networkErrorLayout,
      @NonNull LinearLayout noUserLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.networkErrorLayout = networkErrorLayout;
    this.noUserLayout = noUserLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRealTimeLocationFriendPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeLocationFriendPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root; attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_time_location_friend_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeLocationFriendPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out to the throw with id set to the failing id; only a full set of
    // lookups reaches the return.
    missingId: {
      id = R.id.btn_back;
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // This is typed as a plain View because it only feeds the nested bind. Its null check runs
      // first, so a missing error_layout is reported here rather than inside the nested call.
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // No try block surrounds this call, so anything the nested bind throws leaves this method
      // unchanged.
      IncludeNetErrorLayoutBinding networkErrorLayout = IncludeNetErrorLayoutBinding.bind(errorLayout);

      id = R.id.ll_no_user;
      LinearLayout noUserLayout = rootView.findViewById(id);
      if (noUserLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // raises ClassCastException.
      return new ActivityRealTimeLocationFriendPermissionBinding((RelativeLayout) rootView,
          backButton, networkErrorLayout, noUserLayout, recyclerView, titleLayout);
    }
    // For example, if rl_title is the only absent id, id equals R.id.rl_title here and the message
    // ends with package:id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
