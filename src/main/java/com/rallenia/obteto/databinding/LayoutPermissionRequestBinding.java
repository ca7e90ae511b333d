/*
 * Binds the permission-request layout to typed fields. Its ConstraintLayout root holds a start
 * button, a permission list container, a height-capped recycler view and a top image. Both inflate
 * overloads end in bind, which looks up the four children in a fixed order and stops at the first
 * one it cannot find. The id local holds the ID of the lookup in progress, so the thrown
 * NullPointerException names exactly the view that failed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.recyclerview.MaxHeightRecyclerView;

public final class LayoutPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final LinearLayout llPermissionList;

  @NonNull
  public final MaxHeightRecyclerView rvPermissionList;

  @NonNull
  public final AppCompatImageView topBar;

  private LayoutPermissionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStart, @NonNull LinearLayout llPermissionList,
      @NonNull MaxHeightRecyclerView rvPermissionList, @NonNull AppCompatImageView topBar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.llPermissionList = llPermissionList;
    this.rvPermissionList = rvPermissionList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply to the inflated root while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.layout_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and jumps to the error code after the block. For example, if
    // btnStart and llPermissionList are found but rvPermissionList is not, the block is left with
    // id equal to R.id.rvPermissionList, and top_bar is never searched.
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.llPermissionList;
      LinearLayout llPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionList == null) {
        break missingId;
      }

      id = R.id.rvPermissionList;
      MaxHeightRecyclerView rvPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppCompatImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new LayoutPermissionRequestBinding((ConstraintLayout) rootView, btnStart,
          llPermissionList, rvPermissionList, topBar);
    }
    // getResourceName turns the int ID into its full package:id/entry name, so the message shows
    // which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
