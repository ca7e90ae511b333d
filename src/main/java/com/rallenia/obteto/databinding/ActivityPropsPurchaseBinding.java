/*
 * Holds direct references to the views of the activity_props_purchase layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves nine children by id in a fixed order and passes them, together with the
 * root, to the constructor. If any id is absent, bind throws a NullPointerException, so a binding
 * object only ever exists with every field filled.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.spaceprop.view.PropsPurchaseView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPropsPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting rootView to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final FrameLayout unityGoodsSpace;

  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final RecycleLottieAnimatorView purchaseSuccessAnimation;

  @NonNull
  public final LinearLayout purchaseSuccessPopup;

  /**
   * Refers to the same object as rootLayout, because bind casts the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final PropsPurchaseView goodsListView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView coinZheliText;

  @NonNull
  public final TextView goPurchaseText;

  /**
   * Only assigns fields and does no lookup or check. Callers other than bind must pass views of
   * one tree in this exact positional order; parameters of the same type, such as the two
   * TextViews, would compile if swapped.
   */
  public ActivityPropsPurchaseBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView closeImage, @NonNull FrameLayout unityGoodsSpace,
      @NonNull LinearLayout coinContainer,
      @NonNull RecycleLottieAnimatorView purchaseSuccessAnimation,
      @NonNull LinearLayout purchaseSuccessPopup, @NonNull RelativeLayout contentLayout,
      @NonNull PropsPurchaseView goodsListView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView coinZheliText, @NonNull TextView goPurchaseText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.unityGoodsSpace = unityGoodsSpace;
    this.coinContainer = coinContainer;
    this.purchaseSuccessAnimation = purchaseSuccessAnimation;
    this.purchaseSuccessPopup = purchaseSuccessPopup;
    this.contentLayout = contentLayout;
    this.goodsListView = goodsListView;
    this.titleLayout = titleLayout;
    this.coinZheliText = coinZheliText;
    this.goPurchaseText = goPurchaseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPropsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so placing the returned root is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropsPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build the root's
    // LayoutParams from the parent while attaching happens only in the explicit check below.
    View root = inflater.inflate(R.layout.activity_props_purchase, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropsPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return straight to the throw, with id still holding the id that
    // failed; the return inside the block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.close;
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.fl_unity_goods_space;
      FrameLayout unityGoodsSpace = rootView.findViewById(id);
      if (unityGoodsSpace == null) {
        break missingId;
      }

      id = R.id.ll_coin_container;
      LinearLayout coinContainer = rootView.findViewById(id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.lottie_purchase_success;
      RecycleLottieAnimatorView purchaseSuccessAnimation = rootView.findViewById(id);
      if (purchaseSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.pop_purchase_success;
      LinearLayout purchaseSuccessPopup = rootView.findViewById(id);
      if (purchaseSuccessPopup == null) {
        break missingId;
      }

      // No lookup is done here, so this step never breaks; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.shop_goods_list_view;
      PropsPurchaseView goodsListView = rootView.findViewById(id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.top_title_rl;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_zheli;
      TextView coinZheliText = rootView.findViewById(id);
      if (coinZheliText == null) {
        break missingId;
      }

      id = R.id.tv_go_purchase;
      TextView goPurchaseText = rootView.findViewById(id);
      if (goPurchaseText == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout, so rootLayout and contentLayout end up as
      // the same object.
      return new ActivityPropsPurchaseBinding((RelativeLayout) rootView, closeImage,
          unityGoodsSpace, coinContainer, purchaseSuccessAnimation, purchaseSuccessPopup,
          contentLayout, goodsListView, titleLayout, coinZheliText, goPurchaseText);
    }
    // Reached only through a break. For example, if tv_coin_zheli is absent, all earlier lookups
    // pass, id equals R.id.tv_coin_zheli, and the message ends with its full name in the
    // package:id/tv_coin_zheli form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
