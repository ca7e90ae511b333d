/*
 * Binds the views of the purse_activity_wallet layout, whose root is a ConstraintLayout, to 29
 * typed public fields. The inflate overloads build the view tree from that layout and pass its
 * root to bind, which is also the entry point when the tree already exists. bind looks up each
 * required child by id, in the order the fields are declared, and stops at the first one that is
 * absent with a NullPointerException naming it. Otherwise it passes every view and the cast root
 * to the private constructor. The fields are final and set once, so a binding stays tied to the
 * one view tree it was made from.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.purse.purse2.purse.widget.AutoResizeAmountTextView;

public final class PurseActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardBStars;

  @NonNull
  public final ConstraintLayout cardBeans;

  /**
   * The four Guideline fields are bound like any other view, so each guideline must carry its id
   * in the layout or bind fails on it.
   */
  @NonNull
  public final Guideline divideBBeans;

  @NonNull
  public final Guideline divideBStars;

  @NonNull
  public final Guideline divideHorBBeans;

  @NonNull
  public final Guideline divideHorBStars;

  @NonNull
  public final AppCompatImageView ivActiveIcon;

  @NonNull
  public final AppCompatImageView ivAssets;

  @NonNull
  public final ImageView ivBStars;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBbeans;

  @NonNull
  public final AppCompatImageView ivBeansTitleEnd;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivStarsTitleEnd;

  @NonNull
  public final LinearLayout llyActive;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView rechargeTitle;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvActiveText;

  /**
   * Declared with the AutoResizeAmountTextView type, as is tvStarsAmount. The generic lookup in
   * bind casts the found view to this type, so the layout element with this id must be that class
   * or a subclass. Otherwise a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public final AutoResizeAmountTextView tvBeansAmount;

  @NonNull
  public final TextView tvBeansGoShop;

  @NonNull
  public final TextView tvBeansRecharge;

  @NonNull
  public final AppCompatTextView tvBeansTitle;

  @NonNull
  public final AutoResizeAmountTextView tvStarsAmount;

  @NonNull
  public final TextView tvStarsExchange;

  @NonNull
  public final TextView tvStarsLottery;

  @NonNull
  public final AppCompatTextView tvStarsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewRedPoint;

  private PurseActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardBStars, @NonNull ConstraintLayout cardBeans,
      @NonNull Guideline divideBBeans, @NonNull Guideline divideBStars,
      @NonNull Guideline divideHorBBeans, @NonNull Guideline divideHorBStars,
      @NonNull AppCompatImageView ivActiveIcon, @NonNull AppCompatImageView ivAssets,
      @NonNull ImageView ivBStars, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBbeans,
      @NonNull AppCompatImageView ivBeansTitleEnd, @NonNull AppCompatImageView ivHistory,
      @NonNull AppCompatImageView ivStarsTitleEnd, @NonNull LinearLayout llyActive,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView rechargeTitle,
      @NonNull RecyclerView rvRecharge, @NonNull TextView tvActiveText,
      @NonNull AutoResizeAmountTextView tvBeansAmount, @NonNull TextView tvBeansGoShop,
      @NonNull TextView tvBeansRecharge, @NonNull AppCompatTextView tvBeansTitle,
      @NonNull AutoResizeAmountTextView tvStarsAmount, @NonNull TextView tvStarsExchange,
      @NonNull TextView tvStarsLottery, @NonNull AppCompatTextView tvStarsTitle,
      @NonNull TextView tvTitle, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.cardBStars = cardBStars;
    this.cardBeans = cardBeans;
    this.divideBBeans = divideBBeans;
    this.divideBStars = divideBStars;
    this.divideHorBBeans = divideHorBBeans;
    this.divideHorBStars = divideHorBStars;
    this.ivActiveIcon = ivActiveIcon;
    this.ivAssets = ivAssets;
    this.ivBStars = ivBStars;
    this.ivBack = ivBack;
    this.ivBbeans = ivBbeans;
    this.ivBeansTitleEnd = ivBeansTitleEnd;
    this.ivHistory = ivHistory;
    this.ivStarsTitleEnd = ivStarsTitleEnd;
    this.llyActive = llyActive;
    this.nestedScroll = nestedScroll;
    this.rechargeTitle = rechargeTitle;
    this.rvRecharge = rvRecharge;
    this.tvActiveText = tvActiveText;
    this.tvBeansAmount = tvBeansAmount;
    this.tvBeansGoShop = tvBeansGoShop;
    this.tvBeansRecharge = tvBeansRecharge;
    this.tvBeansTitle = tvBeansTitle;
    this.tvStarsAmount = tvStarsAmount;
    this.tvStarsExchange = tvStarsExchange;
    this.tvStarsLottery = tvStarsLottery;
    this.tvStarsTitle = tvStarsTitle;
    this.tvTitle = tvTitle;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // All the bound child fields live in the tree below this root, so it is the view to set as
    // content or add to a container.
    return rootView;
  }

  @NonNull
  public static PurseActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because LayoutInflater returns
    // the parent rather than the layout's own top view when it attaches. parent only supplies
    // layout params here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.purse_activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView when attaching, so a missing view throws with the root already
    // placed in parent.
    return bind(root);
  }

  @NonNull
  public static PurseActivityWalletBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the missing view.
    int id;
    // Every null result breaks to the lines after this block. Control never reaches the end of the
    // block normally, because the block ends in a return.
    missingId: {
      // First lookup. If cardBStars and tv_title are both missing, only cardBStars is reported,
      // because the search stops here.
      id = R.id.cardBStars;
      ConstraintLayout cardBStars = ViewBindings.findChildViewById(rootView, id);
      if (cardBStars == null) {
        break missingId;
      }

      id = R.id.card_beans;
      ConstraintLayout cardBeans = ViewBindings.findChildViewById(rootView, id);
      if (cardBeans == null) {
        break missingId;
      }

      id = R.id.divideBBeans;
      Guideline divideBBeans = ViewBindings.findChildViewById(rootView, id);
      if (divideBBeans == null) {
        break missingId;
      }

      id = R.id.divideBStars;
      Guideline divideBStars = ViewBindings.findChildViewById(rootView, id);
      if (divideBStars == null) {
        break missingId;
      }

      id = R.id.divideHorBBeans;
      Guideline divideHorBBeans = ViewBindings.findChildViewById(rootView, id);
      if (divideHorBBeans == null) {
        break missingId;
      }

      id = R.id.divideHorBStars;
      Guideline divideHorBStars = ViewBindings.findChildViewById(rootView, id);
      if (divideHorBStars == null) {
        break missingId;
      }

      id = R.id.iv_activeIcon;
      AppCompatImageView ivActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveIcon == null) {
        break missingId;
      }

      id = R.id.ivAssets;
      AppCompatImageView ivAssets = ViewBindings.findChildViewById(rootView, id);
      if (ivAssets == null) {
        break missingId;
      }

      id = R.id.ivBStars;
      ImageView ivBStars = ViewBindings.findChildViewById(rootView, id);
      if (ivBStars == null) {
        break missingId;
      }

      // Same id name iv_back as in the VIP present binding; each binding searches only under its
      // own root, so the shared name does not clash.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBbeans;
      ImageView ivBbeans = ViewBindings.findChildViewById(rootView, id);
      if (ivBbeans == null) {
        break missingId;
      }

      id = R.id.iv_beans_title_end;
      AppCompatImageView ivBeansTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivBeansTitleEnd == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_stars_title_end;
      AppCompatImageView ivStarsTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivStarsTitleEnd == null) {
        break missingId;
      }

      id = R.id.lly_active;
      LinearLayout llyActive = ViewBindings.findChildViewById(rootView, id);
      if (llyActive == null) {
        break missingId;
      }

      // The scroll view and the views inside it are all looked up from rootView. Children of the
      // scroll view are found as long as they are descendants of the root.
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_activeText;
      TextView tvActiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveText == null) {
        break missingId;
      }

      id = R.id.tv_beans_amount;
      AutoResizeAmountTextView tvBeansAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeansAmount == null) {
        break missingId;
      }

      id = R.id.tv_beans_go_shop;
      TextView tvBeansGoShop = ViewBindings.findChildViewById(rootView, id);
      if (tvBeansGoShop == null) {
        break missingId;
      }

      id = R.id.tv_beans_recharge;
      TextView tvBeansRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvBeansRecharge == null) {
        break missingId;
      }

      id = R.id.tv_beans_title;
      AppCompatTextView tvBeansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeansTitle == null) {
        break missingId;
      }

      id = R.id.tv_stars_amount;
      AutoResizeAmountTextView tvStarsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsAmount == null) {
        break missingId;
      }

      id = R.id.tv_stars_exchange;
      TextView tvStarsExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsExchange == null) {
        break missingId;
      }

      id = R.id.tv_stars_lottery;
      TextView tvStarsLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsLottery == null) {
        break missingId;
      }

      id = R.id.tv_stars_title;
      AppCompatTextView tvStarsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 29 views were found.
      id = R.id.viewRedPoint;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a root of any other class throws ClassCastException
      // here, after all lookups have succeeded.
      return new PurseActivityWalletBinding((ConstraintLayout) rootView, cardBStars, cardBeans,
          divideBBeans, divideBStars, divideHorBBeans, divideHorBStars, ivActiveIcon, ivAssets,
          ivBStars, ivBack, ivBbeans, ivBeansTitleEnd, ivHistory, ivStarsTitleEnd, llyActive,
          nestedScroll, rechargeTitle, rvRecharge, tvActiveText, tvBeansAmount, tvBeansGoShop,
          tvBeansRecharge, tvBeansTitle, tvStarsAmount, tvStarsExchange, tvStarsLottery,
          tvStarsTitle, tvTitle, viewRedPoint);
    }
    // id still holds the id whose lookup returned null. getResourceName gives its full name, which
    // ends the exception message; for example, it is the package followed by :id/viewRedPoint when
    // only viewRedPoint is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
