/*
 * Binds the five views of the purse_activity_recharge layout, including a RecyclerView, to typed
 * final fields under a LinearLayout root. Either inflate overload builds the tree and passes its
 * root to bind, which checks each id in order. The binding only holds references: no view here is
 * configured, and the RecyclerView gets no adapter or layout manager from this code.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.purse.R;

import androidx.viewbinding.ViewBinding;

public final class PurseActivityRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout because bind casts the root to that type.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivActiveIcon;

  public final AppCompatImageView ivBack;

  public final LinearLayout llyActive;

  public final RecyclerView rvPriceSpread;

  public final TextView tvActiveText;

  public PurseActivityRechargeBinding(LinearLayout rootView,
      AppCompatImageView ivActiveIcon, AppCompatImageView ivBack,
      LinearLayout llyActive, RecyclerView rvPriceSpread,
      TextView tvActiveText) {
    this.rootView = rootView;
    this.ivActiveIcon = ivActiveIcon;
    this.ivBack = ivBack;
    this.llyActive = llyActive;
    this.rvPriceSpread = rvPriceSpread;
    this.tvActiveText = tvActiveText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PurseActivityRechargeBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  public static PurseActivityRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.purse_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurseActivityRechargeBinding bind(View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // The first lookup that returns null ends the block. For example, a missing rv_priceSpread
    // leaves id at R.id.rv_priceSpread, and tv_activeText is never looked up.
    missingId: {
      id = R.id.iv_activeIcon;
      AppCompatImageView ivActiveIcon = rootView.findViewById(id);
      if (ivActiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_active;
      LinearLayout llyActive = rootView.findViewById(id);
      if (llyActive == null) {
        break missingId;
      }

      id = R.id.rv_priceSpread;
      RecyclerView rvPriceSpread = rootView.findViewById(id);
      if (rvPriceSpread == null) {
        break missingId;
      }

      id = R.id.tv_activeText;
      TextView tvActiveText = rootView.findViewById(id);
      if (tvActiveText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new PurseActivityRechargeBinding((LinearLayout) rootView, ivActiveIcon, ivBack,
          llyActive, rvPriceSpread, tvActiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
