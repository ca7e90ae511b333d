/*
 * Binds the create_group_choose_viewpager layout to typed fields. Its RelativeLayout root holds a
 * LinearLayout, a RelativeLayout, a divider View, a text view, a TabLayout and a ViewPager2.
 * inflate produces the root and passes it to bind, which finds those six children by ID in order
 * and throws on the first absent one. fragmentContainer is not looked up: it is the root itself,
 * so it and getRoot return the same object.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.local.chat.R;

public final class CreateGroupChooseViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout acbConfirmBtn;

  @NonNull
  public final RelativeLayout bgStickerCd;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  /**
   * Typed as plain View, so a view of any class carrying iv_divider passes the lookup.
   */
  @NonNull
  public final View ivDivider;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private CreateGroupChooseViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout acbConfirmBtn, @NonNull RelativeLayout bgStickerCd,
      @NonNull RelativeLayout fragmentContainer, @NonNull View ivDivider,
      @NonNull TextView remainingAmount, @NonNull TabLayout tablayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.acbConfirmBtn = acbConfirmBtn;
    this.bgStickerCd = bgStickerCd;
    this.fragmentContainer = fragmentContainer;
    this.ivDivider = ivDivider;
    this.remainingAmount = remainingAmount;
    this.tablayout = tablayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupChooseViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupChooseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done by the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_group_choose_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupChooseViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if remaining_amount is missing, id equals R.id.remaining_amount when the break
    // fires, tablayout and viewPager2 are never searched, and the message names remaining_amount.
    missingId: {
      id = R.id.acb_confirm_btn;
      LinearLayout acbConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (acbConfirmBtn == null) {
        break missingId;
      }

      id = R.id.bg_sticker_cd;
      RelativeLayout bgStickerCd = ViewBindings.findChildViewById(rootView, id);
      if (bgStickerCd == null) {
        break missingId;
      }

      // No ID is searched for this field, so it cannot trigger the missing-view message; a root
      // that is not a RelativeLayout fails here with ClassCastException instead.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      id = R.id.iv_divider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.remaining_amount;
      TextView remainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casts the same rootView again; the cast for fragmentContainer has already passed, so this
      // one cannot fail.
      return new CreateGroupChooseViewpagerBinding((RelativeLayout) rootView, acbConfirmBtn,
          bgStickerCd, fragmentContainer, ivDivider, remainingAmount, tablayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
