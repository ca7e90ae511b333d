/*
 * Holds typed references to the shopping-cart dialog layout's views so callers avoid repeated
 * lookups. Either inflate overload inflates R.layout.purse_dialog_shopping_cart and hands the root
 * to bind. bind looks up each child by id, stops at the first one absent, and otherwise builds one
 * immutable holder through the private constructor. Callers show getRoot() and read the public
 * final fields, which are not looked up again after binding.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.widget.NetworkErrorView;

public final class PurseDialogShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkErrorView flErrorNet;

  @NonNull
  public final FrameLayout flyTrolley;

  @NonNull
  public final LinearLayout llyBBeans;

  @NonNull
  public final LinearLayout llyBalance;

  @NonNull
  public final LinearLayout llyRoot;

  @NonNull
  public final LinearLayout llyTotalBBeans;

  @NonNull
  public final RelativeLayout rlyBottom;

  @NonNull
  public final RelativeLayout rlyContent;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvBBeansBalance;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTotalBBeans;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor stores them without further checks.
   */
  private PurseDialogShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkErrorView flErrorNet, @NonNull FrameLayout flyTrolley,
      @NonNull LinearLayout llyBBeans, @NonNull LinearLayout llyBalance,
      @NonNull LinearLayout llyRoot, @NonNull LinearLayout llyTotalBBeans,
      @NonNull RelativeLayout rlyBottom, @NonNull RelativeLayout rlyContent,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvBBeansBalance, @NonNull TextView tvPay,
      @NonNull TextView tvTotalBBeans) {
    this.rootView = rootView;
    this.flErrorNet = flErrorNet;
    this.flyTrolley = flyTrolley;
    this.llyBBeans = llyBBeans;
    this.llyBalance = llyBalance;
    this.llyRoot = llyRoot;
    this.llyTotalBBeans = llyTotalBBeans;
    this.rlyBottom = rlyBottom;
    this.rlyContent = rlyContent;
    this.rvGoodsList = rvGoodsList;
    this.tvBBeansBalance = tvBBeansBalance;
    this.tvPay = tvPay;
    this.tvTotalBBeans = tvTotalBBeans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseDialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseDialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params, with attaching always false;
    // attaching happens on the next lines, then bind runs on the same root.
    View root = inflater.inflate(R.layout.purse_dialog_shopping_cart, parent, false);
    // A true flag needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseDialogShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is set before each, so on a break it names the view that
    // failed; for example, if every view up to lly_totalBBeans exists but rly_bottom does not, id
    // holds R.id.rly_bottom when the block exits.
    missingId: {
      id = R.id.fl_error_net;
      NetworkErrorView flErrorNet = ViewBindings.findChildViewById(rootView, id);
      if (flErrorNet == null) {
        break missingId;
      }

      id = R.id.fly_trolley;
      FrameLayout flyTrolley = ViewBindings.findChildViewById(rootView, id);
      if (flyTrolley == null) {
        break missingId;
      }

      id = R.id.lly_bBeans;
      LinearLayout llyBBeans = ViewBindings.findChildViewById(rootView, id);
      if (llyBBeans == null) {
        break missingId;
      }

      id = R.id.lly_balance;
      LinearLayout llyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llyBalance == null) {
        break missingId;
      }

      // No lookup is made for llyRoot: the root itself is cast and reused, so the root must be a
      // LinearLayout or a ClassCastException is thrown here, before the remaining lookups.
      LinearLayout llyRoot = (LinearLayout) rootView;

      id = R.id.lly_totalBBeans;
      LinearLayout llyTotalBBeans = ViewBindings.findChildViewById(rootView, id);
      if (llyTotalBBeans == null) {
        break missingId;
      }

      id = R.id.rly_bottom;
      RelativeLayout rlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlyBottom == null) {
        break missingId;
      }

      id = R.id.rly_content;
      RelativeLayout rlyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyContent == null) {
        break missingId;
      }

      id = R.id.rv_goodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_bBeansBalance;
      TextView tvBBeansBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBBeansBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_totalBBeans;
      TextView tvTotalBBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBBeans == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView is passed twice, once as the
      // private root and once as llyRoot.
      return new PurseDialogShoppingCartBinding((LinearLayout) rootView, flErrorNet, flyTrolley,
          llyBBeans, llyBalance, llyRoot, llyTotalBBeans, rlyBottom, rlyContent, rvGoodsList,
          tvBBeansBalance, tvPay, tvTotalBBeans);
    }
    // getResourceName turns the integer id into its resource name, so the message names the layout
    // id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
