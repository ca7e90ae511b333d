/*
 * Wraps the purchase goods dialog layout and exposes its root plus twelve child views as typed
 * final fields: two image views, two linear layouts, two relative layouts and six text views.
 * inflate builds the tree and passes it to bind, which looks up each child by ID in the order the
 * fields are declared. A binding is built only when all twelve are found. Otherwise the first
 * missing ID decides the NullPointerException message, and the views already found are dropped.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class PurchaseGoodsDialogBinding implements ViewBinding {
  /**
   * The dialog's top view. bind obtains it by casting the view it was given, not by an ID lookup.
   */
  public final RelativeLayout rootView;

  public final AppCompatImageView goodImg;

  public final AppCompatImageView ivClose;

  public final LinearLayout llBuy;

  public final LinearLayout llGoodsContent;

  public final RelativeLayout rlLackCoin;

  public final RelativeLayout rlPurchaseContainer;

  public final TextView tvCoinZheli;

  public final TextView tvGoPurchase;

  public final TextView tvNotBuy;

  public final TextView tvPropsInUse;

  public final TextView tvPropsName;

  public final TextView tvPropsUnuse;

  public PurchaseGoodsDialogBinding(RelativeLayout rootView,
      AppCompatImageView goodImg, AppCompatImageView ivClose,
      LinearLayout llBuy, LinearLayout llGoodsContent,
      RelativeLayout rlLackCoin, RelativeLayout rlPurchaseContainer,
      TextView tvCoinZheli, TextView tvGoPurchase, TextView tvNotBuy,
      TextView tvPropsInUse, TextView tvPropsName,
      TextView tvPropsUnuse) {
    this.rootView = rootView;
    this.goodImg = goodImg;
    this.ivClose = ivClose;
    this.llBuy = llBuy;
    this.llGoodsContent = llGoodsContent;
    this.rlLackCoin = rlLackCoin;
    this.rlPurchaseContainer = rlPurchaseContainer;
    this.tvCoinZheli = tvCoinZheli;
    this.tvGoPurchase = tvGoPurchase;
    this.tvNotBuy = tvNotBuy;
    this.tvPropsInUse = tvPropsInUse;
    this.tvPropsName = tvPropsName;
    this.tvPropsUnuse = tvPropsUnuse;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PurchaseGoodsDialogBinding inflate(LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  public static PurchaseGoodsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps bind working on the
    // inflated layout root; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.purchase_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseGoodsDialogBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the missing ID behind.
    // Example: if tv_go_purchase is absent, the seven lookups from good_img through tv_coin_zheli
    // succeed, the eighth breaks with id equal to R.id.tv_go_purchase, and the error names that
    // resource.
    missingId: {
      id = R.id.good_img;
      // Each cast trusts the layout to use the stated class under this ID; a view of another class
      // throws ClassCastException instead of the missing-ID error.
      AppCompatImageView goodImg = (AppCompatImageView) rootView.findViewById(id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = (LinearLayout) rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_goods_content;
      LinearLayout llGoodsContent = (LinearLayout) rootView.findViewById(id);
      if (llGoodsContent == null) {
        break missingId;
      }

      id = R.id.rl_lack_coin;
      RelativeLayout rlLackCoin = (RelativeLayout) rootView.findViewById(id);
      if (rlLackCoin == null) {
        break missingId;
      }

      id = R.id.rl_purchase_container;
      RelativeLayout rlPurchaseContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.tv_coin_zheli;
      TextView tvCoinZheli = (TextView) rootView.findViewById(id);
      if (tvCoinZheli == null) {
        break missingId;
      }

      id = R.id.tv_go_purchase;
      TextView tvGoPurchase = (TextView) rootView.findViewById(id);
      if (tvGoPurchase == null) {
        break missingId;
      }

      id = R.id.tv_not_buy;
      TextView tvNotBuy = (TextView) rootView.findViewById(id);
      if (tvNotBuy == null) {
        break missingId;
      }

      id = R.id.tv_props_in_use;
      TextView tvPropsInUse = (TextView) rootView.findViewById(id);
      if (tvPropsInUse == null) {
        break missingId;
      }

      id = R.id.tv_props_name;
      TextView tvPropsName = (TextView) rootView.findViewById(id);
      if (tvPropsName == null) {
        break missingId;
      }

      id = R.id.tv_props_unuse;
      TextView tvPropsUnuse = (TextView) rootView.findViewById(id);
      if (tvPropsUnuse == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the root must be a RelativeLayout
      // or the cast throws.
      return new PurchaseGoodsDialogBinding((RelativeLayout) rootView, goodImg, ivClose, llBuy,
          llGoodsContent, rlLackCoin, rlPurchaseContainer, tvCoinZheli, tvGoPurchase, tvNotBuy,
          tvPropsInUse, tvPropsName, tvPropsUnuse);
    }
    // This local String shares its name with the label, which Java allows because labels and
    // variables live in separate namespaces; getResourceName turns the int ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
