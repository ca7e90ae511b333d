/*
 * Turns the purse_item_other_goods_info layout into an object whose final fields hold its
 * LinearLayout root and sixteen child views, so callers skip repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child by id in a fixed
 * order and either returns a complete instance or throws. Fields are set once in the constructor
 * and never reassigned, so an instance stays tied to the one view tree it was bound from.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.local.purse.R;

import androidx.viewbinding.ViewBinding;

// B's binding at A's path (A's purse code binds it).
public final class PurseItemOtherGoodsInfoBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it receives, so this is whatever view bind was called
   * with.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView campaignIcon;

  @NonNull
  public final AppCompatImageView goodsIcon;

  @NonNull
  public final AppCompatImageView vipLogo;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout openPageLayout;

  @NonNull
  public final LinearLayout tagBgLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView campaignText;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView goodsDesText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View fields such as this one, from v_bottom, accept any view class, so changing that
   * element's class in the layout cannot make the lookup fail on type.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View desBlankDivider;

  @NonNull
  public final View lineDivider;

  public PurseItemOtherGoodsInfoBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView campaignIcon, @NonNull AppCompatImageView goodsIcon,
      @NonNull AppCompatImageView vipLogo, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout openPageLayout, @NonNull LinearLayout tagBgLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView campaignText,
      @NonNull TextView campaignTime, @NonNull TextView desText, @NonNull TextView goodsDesText,
      @NonNull TextView openText, @NonNull TextView titleText, @NonNull View bottomDivider,
      @NonNull View desBlankDivider, @NonNull View lineDivider) {
    this.root = root;
    this.campaignIcon = campaignIcon;
    this.goodsIcon = goodsIcon;
    this.vipLogo = vipLogo;
    this.bodyLayout = bodyLayout;
    this.openPageLayout = openPageLayout;
    this.tagBgLayout = tagBgLayout;
    this.titleLayout = titleLayout;
    this.campaignText = campaignText;
    this.campaignTime = campaignTime;
    this.desText = desText;
    this.goodsDesText = goodsDesText;
    this.openText = openText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.desBlankDivider = desBlankDivider;
    this.lineDivider = lineDivider;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent the inflater cannot create layout params for the root, so the root's layout_
   * attributes from the file are dropped and the view is returned detached.
   */
  @NonNull
  public static PurseItemOtherGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemOtherGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return parent instead of
    // the new root, and bind must receive the layout's own root. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.purse_item_other_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemOtherGoodsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id that failed.
    // For example, if iv_vipLogo is absent, the third check exits, the message names it, and no
    // later ids are looked up.
    missingId: {
      id = R.id.iv_campaignIcon;
      // findViewById is generic, so a view with this id but another class fails here with
      // ClassCastException rather than reaching the null check.
      AppCompatImageView campaignIcon = rootView.findViewById(id);
      if (campaignIcon == null) {
        break missingId;
      }

      id = R.id.iv_goodsIcon;
      AppCompatImageView goodsIcon = rootView.findViewById(id);
      if (goodsIcon == null) {
        break missingId;
      }

      id = R.id.iv_vipLogo;
      AppCompatImageView vipLogo = rootView.findViewById(id);
      if (vipLogo == null) {
        break missingId;
      }

      id = R.id.lly_body;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.lly_openPage;
      LinearLayout openPageLayout = rootView.findViewById(id);
      if (openPageLayout == null) {
        break missingId;
      }

      id = R.id.lly_tagBg;
      LinearLayout tagBgLayout = rootView.findViewById(id);
      if (tagBgLayout == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_campaignText;
      TextView campaignText = rootView.findViewById(id);
      if (campaignText == null) {
        break missingId;
      }

      id = R.id.tv_campaignTime;
      TextView campaignTime = rootView.findViewById(id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_goodsDes;
      TextView goodsDesText = rootView.findViewById(id);
      if (goodsDesText == null) {
        break missingId;
      }

      id = R.id.tv_openText;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.v_desBlank;
      View desBlankDivider = rootView.findViewById(id);
      if (desBlankDivider == null) {
        break missingId;
      }

      id = R.id.v_line;
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout. The argument order must follow the constructor's, since
      // several parameters share a type and a swap would still compile.
      return new PurseItemOtherGoodsInfoBinding((LinearLayout) rootView, campaignIcon, goodsIcon,
          vipLogo, bodyLayout, openPageLayout, tagBgLayout, titleLayout, campaignText, campaignTime,
          desText, goodsDesText, openText, titleText, bottomDivider, desBlankDivider, lineDivider);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
