/*
 * Gives typed access to the activity_energy_acquisition_history layout: a ConstraintLayout root
 * holding a SmartRefreshLayout and a SimpleToolbar. Both inflate overloads route through bind,
 * which looks the two children up by id. It builds the binding only when both are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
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

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEnergyAcquisitionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SmartRefreshLayout from the scwang refresh library; it is found first in bind, so it is the
   * one named in the error when both views are missing.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final SimpleToolbar viewTool;

  private ActivityEnergyAcquisitionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout srl, @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.srl = srl;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnergyAcquisitionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyAcquisitionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.activity_energy_acquisition_history, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnergyAcquisitionHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = (SimpleToolbar) ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      return new ActivityEnergyAcquisitionHistoryBinding((ConstraintLayout) rootView, srl, viewTool);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
