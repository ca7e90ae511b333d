/*
 * Binds the layout_space_detail_mine tree to its ConstraintLayout root and nine child views,
 * including a SpacePublishView and a SpaceDetailToolBar. Creation always goes through bind: the
 * inflate overloads create the view tree first, then delegate. bind searches rootView's subtree
 * for each id in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names it. A successful call yields a binding with all ten fields set, and since they are
 * final, the binding stays tied to that one tree. Any change to the layout's ids must be mirrored
 * in bind.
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

import com.ralvifen.local.view.SpaceDetailToolBar;
import com.ralvifen.local.view.SpacePublishView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSpaceDetailMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChangeStatus;

  @NonNull
  public final AppCompatImageView ivToAddState;

  @NonNull
  public final LinearLayout llChangeStatus;

  @NonNull
  public final LinearLayout llToAddState;

  /**
   * Typed as SpacePublishView, so the view under publish_view must be that class or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final SpacePublishView publishView;

  @NonNull
  public final SpaceDetailToolBar toolBar;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvToAddState;

  /**
   * Kept as a plain View, so any widget with the v_status_bar id satisfies bind.
   */
  @NonNull
  public final View vStatusBar;

  public LayoutSpaceDetailMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChangeStatus, @NonNull AppCompatImageView ivToAddState,
      @NonNull LinearLayout llChangeStatus, @NonNull LinearLayout llToAddState,
      @NonNull SpacePublishView publishView, @NonNull SpaceDetailToolBar toolBar,
      @NonNull TextView tvChangeStatus, @NonNull TextView tvToAddState, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivChangeStatus = ivChangeStatus;
    this.ivToAddState = ivToAddState;
    this.llChangeStatus = llChangeStatus;
    this.llToAddState = llToAddState;
    this.publishView = publishView;
    this.toolBar = toolBar;
    this.tvChangeStatus = tvChangeStatus;
    this.tvToAddState = tvToAddState;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceDetailMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceDetailMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachment happens below through addView
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.layout_space_detail_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceDetailMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from iv_change_status through v_status_bar. id is reassigned
    // before each search, so a break always reports the view that failed. If both publish_view and
    // tool_bar were absent, only publish_view would be named.
    missingId: {
      id = R.id.iv_change_status;
      AppCompatImageView ivChangeStatus = (AppCompatImageView) rootView.findViewById(id);
      if (ivChangeStatus == null) {
        break missingId;
      }

      id = R.id.iv_to_add_state;
      AppCompatImageView ivToAddState = (AppCompatImageView) rootView.findViewById(id);
      if (ivToAddState == null) {
        break missingId;
      }

      id = R.id.ll_change_status;
      LinearLayout llChangeStatus = (LinearLayout) rootView.findViewById(id);
      if (llChangeStatus == null) {
        break missingId;
      }

      id = R.id.ll_to_add_state;
      LinearLayout llToAddState = (LinearLayout) rootView.findViewById(id);
      if (llToAddState == null) {
        break missingId;
      }

      id = R.id.publish_view;
      SpacePublishView publishView = (SpacePublishView) rootView.findViewById(id);
      if (publishView == null) {
        break missingId;
      }

      // The cast checks the concrete type: a view of another class under tool_bar raises
      // ClassCastException rather than the missing-view exception.
      id = R.id.tool_bar;
      SpaceDetailToolBar toolBar = (SpaceDetailToolBar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = (TextView) rootView.findViewById(id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_add_state;
      TextView tvToAddState = (TextView) rootView.findViewById(id);
      if (tvToAddState == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // No cast is applied here, so this step can fail only through absence, never through type.
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      // All nine children are known to be non-null at this point. Only the root cast to
      // ConstraintLayout can still fail.
      return new LayoutSpaceDetailMineBinding((ConstraintLayout) rootView, ivChangeStatus,
          ivToAddState, llChangeStatus, llToAddState, publishView, toolBar, tvChangeStatus,
          tvToAddState, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
