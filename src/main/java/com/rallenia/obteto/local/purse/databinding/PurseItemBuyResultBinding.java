/*
 * Gives typed access to the views of the buy-result item layout: goods image, a present
 * background, a shadow, a RecycleLottieAnimatorView and the goods name. Both inflate overloads end
 * in bind, which checks the five ids one after another and stops at the first view not found. It
 * then throws an exception carrying that id's resource name; when all five are found it returns
 * one holder whose root is the RelativeLayout given by getRoot().
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class PurseItemBuyResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsImage;

  @NonNull
  public final AppCompatImageView ivPresentBg;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final RecycleLottieAnimatorView rlav;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private; instances come only from bind once all five views were found.
   */
  private PurseItemBuyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGoodsImage, @NonNull AppCompatImageView ivPresentBg,
      @NonNull AppCompatImageView ivShadow, @NonNull RecycleLottieAnimatorView rlav,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.ivPresentBg = ivPresentBg;
    this.ivShadow = ivShadow;
    this.rlav = rlav;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so any attaching happens once, on the lines below; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.purse_item_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemBuyResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error message: if both iv_shadow and rlav are missing, the
    // exception names iv_shadow, since it is checked first.
    missingId: {
      id = R.id.iv_goodsImage;
      AppCompatImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_presentBg;
      AppCompatImageView ivPresentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPresentBg == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rlav;
      RecycleLottieAnimatorView rlav = ViewBindings.findChildViewById(rootView, id);
      if (rlav == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws after every lookup has
      // passed.
      return new PurseItemBuyResultBinding((RelativeLayout) rootView, ivGoodsImage, ivPresentBg,
          ivShadow, rlav, tvGoodsName);
    }
    // Runs only after a break, when id holds the failed lookup's id; the NullPointerException
    // carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
