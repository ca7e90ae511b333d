/*
 * Holds the RelativeLayout root and five child views of purse_item_buy_result in final fields, one
 * of them a RecycleLottieAnimatorView. inflate builds the tree and hands it to bind. bind resolves
 * the children by id in a fixed order and either returns a complete instance or throws naming the
 * first absent id.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;

import androidx.viewbinding.ViewBinding;

public final class PurseItemBuyResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView goodsImage;

  @NonNull
  public final AppCompatImageView presentBg;

  @NonNull
  public final AppCompatImageView shadow;

  /**
   * Resolved from id rlav and typed as RecycleLottieAnimatorView; a view with that id of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final RecycleLottieAnimatorView animationView;

  @NonNull
  public final TextView goodsName;

  /**
   * Stores the references unchecked; bind is the path that rules out nulls.
   */
  public PurseItemBuyResultBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView goodsImage, @NonNull AppCompatImageView presentBg,
      @NonNull AppCompatImageView shadow, @NonNull RecycleLottieAnimatorView animationView,
      @NonNull TextView goodsName) {
    this.root = root;
    this.goodsImage = goodsImage;
    this.presentBg = presentBg;
    this.shadow = shadow;
    this.animationView = animationView;
    this.goodsName = goodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurseItemBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off at inflation so the inflated root, not parent, goes to bind. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.purse_item_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemBuyResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup exits this block with id naming the missing view. For example, if
    // iv_presentBg is absent, the second check exits and iv_shadow onward is never looked up.
    missingId: {
      id = R.id.iv_goodsImage;
      AppCompatImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.iv_presentBg;
      AppCompatImageView presentBg = rootView.findViewById(id);
      if (presentBg == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.rlav;
      RecycleLottieAnimatorView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new PurseItemBuyResultBinding((RelativeLayout) rootView, goodsImage, presentBg,
          shadow, animationView, goodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
