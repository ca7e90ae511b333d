/*
 * Holds typed references to the four child views of the view_group_space_prop_shop layout, so
 * callers can reach them without looking them up again. Both inflate overloads build the layout
 * and pass its root to bind. bind finds each child by id in a fixed order, stops at the first one
 * that is absent and reports it by resource name. On success, every field points into the one tree
 * that getRoot returns.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come from bind or the public constructor, and the constructor stores its arguments
 * without checking them against each other or against any layout.
 */
public final class ViewGroupSpacePropShopBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the view it was given, and getRoot returns
   * this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView decorGoodsMenuList;

  @NonNull
  public final LinearLayout llGoodsContent;

  @NonNull
  public final NetworkErrorView plogErrorLayout;

  @NonNull
  public final ViewPager2 vpShopContent;

  public ViewGroupSpacePropShopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView decorGoodsMenuList, @NonNull LinearLayout llGoodsContent,
      @NonNull NetworkErrorView plogErrorLayout, @NonNull ViewPager2 vpShopContent) {
    this.rootView = rootView;
    this.decorGoodsMenuList = decorGoodsMenuList;
    this.llGoodsContent = llGoodsContent;
    this.plogErrorLayout = plogErrorLayout;
    this.vpShopContent = vpShopContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupSpacePropShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root comes back detached and its layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupSpacePropShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_group_space_prop_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupSpacePropShopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.decor_goods_menu_list;
      RecyclerView decorGoodsMenuList = rootView.findViewById(id);
      if (decorGoodsMenuList == null) {
        break missingId;
      }

      id = R.id.ll_goods_content;
      LinearLayout llGoodsContent = rootView.findViewById(id);
      if (llGoodsContent == null) {
        break missingId;
      }

      id = R.id.plog_error_layout;
      NetworkErrorView plogErrorLayout = rootView.findViewById(id);
      if (plogErrorLayout == null) {
        break missingId;
      }

      id = R.id.vp_shop_content;
      ViewPager2 vpShopContent = rootView.findViewById(id);
      if (vpShopContent == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewGroupSpacePropShopBinding((RelativeLayout) rootView, decorGoodsMenuList,
          llGoodsContent, plogErrorLayout, vpShopContent);
    }
    // Reached only through a break, so id holds the first lookup that returned null; if
    // ll_goods_content is absent, decor_goods_menu_list was already found and ll_goods_content is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
