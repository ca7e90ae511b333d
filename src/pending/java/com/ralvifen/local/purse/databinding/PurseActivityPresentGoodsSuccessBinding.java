/*
 * Binds the four views of the purse_activity_present_goods_success layout to typed final fields
 * under a FrameLayout root. Either inflate overload builds the tree and passes the root to bind.
 * bind looks up the ids in order and either builds the binding from them or throws, naming the
 * first one that is absent.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R;

import androidx.viewbinding.ViewBinding;

public final class PurseActivityPresentGoodsSuccessBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView ivBack;

  public final TextView tvBuyResultDesc;

  public final TextView tvConfirm;

  public final TextView tvGoodsName;

  public PurseActivityPresentGoodsSuccessBinding(FrameLayout rootView,
      AppCompatImageView ivBack, TextView tvBuyResultDesc,
      TextView tvConfirm, TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBuyResultDesc = tvBuyResultDesc;
    this.tvConfirm = tvConfirm;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PurseActivityPresentGoodsSuccessBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static PurseActivityPresentGoodsSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because the root is attached by hand after inflating, attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.purse_activity_present_goods_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurseActivityPresentGoodsSuccessBinding bind(View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Breaking from this block jumps straight to the throw. For example, a missing tv_confirm
    // stops the lookups there, so tv_goodsName is never checked.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_buyResultDesc;
      TextView tvBuyResultDesc = rootView.findViewById(id);
      if (tvBuyResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new PurseActivityPresentGoodsSuccessBinding((FrameLayout) rootView, ivBack,
          tvBuyResultDesc, tvConfirm, tvGoodsName);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
