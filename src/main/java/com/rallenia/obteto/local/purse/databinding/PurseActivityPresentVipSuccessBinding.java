/*
 * Gives typed access to the back icon, the rly_cardBag container and three text views of the
 * purse_activity_present_vip_success layout, whose root is a FrameLayout. Callers obtain an
 * instance from either inflate overload, which both defer to bind. bind resolves each of the five
 * children by ID, in a fixed order. If one is absent, it throws a NullPointerException naming it
 * instead of returning a partly filled binding.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseActivityPresentVipSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view a caller adds to the screen.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlyCardBag;

  @NonNull
  public final TextView tvBuyResultDesc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvVipTypeText;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private PurseActivityPresentVipSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlyCardBag,
      @NonNull TextView tvBuyResultDesc, @NonNull TextView tvConfirm,
      @NonNull TextView tvVipTypeText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlyCardBag = rlyCardBag;
    this.tvBuyResultDesc = tvBuyResultDesc;
    this.tvConfirm = tvConfirm;
    this.tvVipTypeText = tvVipTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseActivityPresentVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout parameters during inflation; attachment, if asked for,
   * happens afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static PurseActivityPresentVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_activity_present_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout happens only after all lookups succeed, so a missing child is reported
   * before a wrong root type would be.
   */
  @NonNull
  public static PurseActivityPresentVipSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Leaving this block by break means id names the lookup that returned null.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rly_cardBag;
      RelativeLayout rlyCardBag = ViewBindings.findChildViewById(rootView, id);
      if (rlyCardBag == null) {
        break missingId;
      }

      id = R.id.tv_buyResultDesc;
      TextView tvBuyResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vipTypeText;
      TextView tvVipTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTypeText == null) {
        break missingId;
      }

      return new PurseActivityPresentVipSuccessBinding((FrameLayout) rootView, ivBack, rlyCardBag,
          tvBuyResultDesc, tvConfirm, tvVipTypeText);
    }
    // Only the first failure in lookup order is reported; if rly_cardBag and tv_vipTypeText were
    // both absent, the message would name rly_cardBag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
