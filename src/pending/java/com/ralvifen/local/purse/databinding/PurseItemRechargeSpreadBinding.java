/*
 * Binds the purse_item_recharge_spread layout to final fields for its coin icon and its point and
 * price text views, with a LinearLayout root. inflate builds the layout and passes the root to
 * bind, and no other reference to the root is kept beyond rootView. bind fails with a
 * NullPointerException naming the first of iv_coinIcon, tv_pointNum and tv_price that it cannot
 * find.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;

import androidx.viewbinding.ViewBinding;

/**
 * 传播商点充值Item绑定器
 */
public final class PurseItemRechargeSpreadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoinIcon;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPrice;

  public PurseItemRechargeSpreadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCoinIcon, @NonNull TextView tvPointNum,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.tvPointNum = tvPointNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemRechargeSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemRechargeSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with a non-null parent it still sizes the root's
    // LayoutParams for that parent.
    View root = inflater.inflate(R$layout.purse_item_recharge_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemRechargeSpreadBinding bind(@NonNull View rootView) {
    // Labeled block: any failed lookup breaks to the error path with id still set to the id it
    // tried.
    int id;
    missingId: {
      id = R$id.iv_coinIcon;
      AppCompatImageView ivCoinIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R$id.tv_pointNum;
      TextView tvPointNum = (TextView) rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R$id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PurseItemRechargeSpreadBinding((LinearLayout) rootView, ivCoinIcon, tvPointNum,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
