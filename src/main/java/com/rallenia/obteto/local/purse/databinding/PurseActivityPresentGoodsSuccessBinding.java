/*
 * Gives typed access to the back icon and three text views of the
 * purse_activity_present_goods_success layout, whose root is a FrameLayout. Both inflate overloads
 * lead into bind. bind looks up the four children by ID and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing one.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseActivityPresentGoodsSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvBuyResultDesc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Called only from bind, after every view passed in has been null-checked.
   */
  private PurseActivityPresentGoodsSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvBuyResultDesc,
      @NonNull TextView tvConfirm, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBuyResultDesc = tvBuyResultDesc;
    this.tvConfirm = tvConfirm;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseActivityPresentGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lends parent to LayoutInflater for layout parameters only; when attachToParent is true, parent
   * must be non-null because addView is called on it before bind.
   */
  @NonNull
  public static PurseActivityPresentGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_activity_present_goods_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static PurseActivityPresentGoodsSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Success returns from inside this block; a break leaves id set to the child that was not
    // found.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_buyResultDesc;
      TextView tvBuyResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new PurseActivityPresentGoodsSuccessBinding((FrameLayout) rootView, ivBack,
          tvBuyResultDesc, tvConfirm, tvGoodsName);
    }
    // Checks run in the order above, so a layout lacking both tv_confirm and tv_goodsName reports
    // only tv_confirm, as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
