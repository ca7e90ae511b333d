/*
 * Wraps one inflated item_prop_decor_goods layout and keeps typed references to its views, so
 * callers avoid repeated lookups. Both inflate overloads inflate the layout, optionally attach it
 * to a parent, and pass the view tree to bind. bind looks up each required child by id and either
 * builds the instance or throws. The binding holds no other state, and its fields never change
 * after construction.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPropDecorGoodsBinding implements ViewBinding {
  /**
   * Same object as rootContainer, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView goodsName;

  /**
   * Bound to id goods_name_num.
   */
  @NonNull
  public final RelativeLayout goodsNameNumLayout;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final AppCompatImageView goodsPhoto;

  @NonNull
  public final LinearLayout coinContainer;

  /**
   * Looked up by id tv_coin_zheli.
   */
  @NonNull
  public final TextView coinText;

  public ItemPropDecorGoodsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootContainer, @NonNull TextView goodsName,
      @NonNull RelativeLayout goodsNameNumLayout, @NonNull TextView goodsNum,
      @NonNull AppCompatImageView goodsPhoto, @NonNull LinearLayout coinContainer,
      @NonNull TextView coinText) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.goodsName = goodsName;
    this.goodsNameNumLayout = goodsNameNumLayout;
    this.goodsNum = goodsNum;
    this.goodsPhoto = goodsPhoto;
    this.coinContainer = coinContainer;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPropDecorGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container, and there is
    // nothing to attach it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropDecorGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here and
    // the explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_prop_decor_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropDecorGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout root is not a RelativeLayout;
      // the same view is reused as the root field.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // Lookups run in this fixed order and id always holds the one just tried, so when several
      // views are missing only the first is named; e.g. with goods_name and goods_num both absent,
      // the message names goods_name.
      id = R.id.goods_name;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_name_num;
      RelativeLayout goodsNameNumLayout = rootView.findViewById(id);
      if (goodsNameNumLayout == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = rootView.findViewById(id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goods_photo;
      AppCompatImageView goodsPhoto = rootView.findViewById(id);
      if (goodsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_coin_container;
      LinearLayout coinContainer = rootView.findViewById(id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.tv_coin_zheli;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      return new ItemPropDecorGoodsBinding((RelativeLayout) rootView, rootContainer, goodsName,
          goodsNameNumLayout, goodsNum, goodsPhoto, coinContainer, coinText);
    }
    // getResourceName turns the int id into its "package:id/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
