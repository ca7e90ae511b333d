/*
 * Gives typed access to the purse_activity_buy_success layout: a FrameLayout root holding two
 * image views, a TabLayout, four text views and a ViewPager2. inflate builds the view tree and
 * passes it to bind. bind looks up all eight children in a fixed order and either stores them in a
 * new binding whose fields are final or throws, naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.local.purse.R;

public final class PurseActivityBuySuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBuyStatus;

  /**
   * Resolved from R.id.tbl_indicator; the view under that id must be a TabLayout or a subclass of
   * it.
   */
  @NonNull
  public final TabLayout tblIndicator;

  @NonNull
  public final TextView tvBuyResultDesc;

  @NonNull
  public final TextView tvBuyStatusText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGiftDes;

  /**
   * Resolved from R.id.vp2_goods; like every field here it is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final ViewPager2 vp2Goods;

  @NonNull
  public static PurseActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view joins the tree on the
    // next line, and only if asked.
    View root = inflater.inflate(R.layout.purse_activity_buy_success, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so callers that want
      // attaching must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private PurseActivityBuySuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBuyStatus,
      @NonNull TabLayout tblIndicator, @NonNull TextView tvBuyResultDesc,
      @NonNull TextView tvBuyStatusText, @NonNull TextView tvConfirm, @NonNull TextView tvGiftDes,
      @NonNull ViewPager2 vp2Goods) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBuyStatus = ivBuyStatus;
    this.tblIndicator = tblIndicator;
    this.tvBuyResultDesc = tvBuyResultDesc;
    this.tvBuyStatusText = tvBuyStatusText;
    this.tvConfirm = tvConfirm;
    this.tvGiftDes = tvGiftDes;
    this.vp2Goods = vp2Goods;
  }

  @NonNull
  public static PurseActivityBuySuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and only a run in
    // which all eight views are found reaches the return inside.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buyStatus;
      AppCompatImageView ivBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyStatus == null) {
        break missingId;
      }

      id = R.id.tbl_indicator;
      // The generic lookup is cast to TabLayout at this assignment. An id that resolves to a view
      // of another class therefore throws ClassCastException instead of breaking out.
      TabLayout tblIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tblIndicator == null) {
        break missingId;
      }

      id = R.id.tv_buyResultDesc;
      TextView tvBuyResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_buyStatusText;
      TextView tvBuyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatusText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_giftDes;
      TextView tvGiftDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDes == null) {
        break missingId;
      }

      id = R.id.vp2_goods;
      ViewPager2 vp2Goods = ViewBindings.findChildViewById(rootView, id);
      if (vp2Goods == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new PurseActivityBuySuccessBinding((FrameLayout) rootView, ivBack, ivBuyStatus,
          tblIndicator, tvBuyResultDesc, tvBuyStatusText, tvConfirm, tvGiftDes, vp2Goods);
    }
    // id holds the last value assigned before the break. If tv_confirm is missing, for example,
    // the first five lookups succeed, the message names tv_confirm, and tv_giftDes and vp2_goods
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
