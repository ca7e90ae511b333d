/*
 * Binds the item_public_goods_menu layout, exposing its root RelativeLayout and the one image view
 * with id goods_photo. inflate delegates to bind, which either returns the binding or throws an
 * exception naming the absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPublicGoodsMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView goodsPhoto;

  public ItemPublicGoodsMenuBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView goodsPhoto) {
    this.root = root;
    this.goodsPhoto = goodsPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPublicGoodsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicGoodsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching goes through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_public_goods_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicGoodsMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // With a single lookup, a failure here always reports goods_photo.
      id = R.id.goods_photo;
      AppCompatImageView goodsPhoto = rootView.findViewById(id);
      if (goodsPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemPublicGoodsMenuBinding((RelativeLayout) rootView, goodsPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
