/*
 * Binds the five views of the purse_activity_present_vip_success layout to typed final fields,
 * with the root held as a FrameLayout. Either inflate overload builds the tree and hands the root
 * to bind. bind finds each id in a fixed order and either calls the constructor with all of them
 * or throws, naming the first id with no matching view.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R;

import androidx.viewbinding.ViewBinding;

public final class PurseActivityPresentVipSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are views that bind found through findViewById on this
   * root.
   */
  public final FrameLayout rootView;

  public final AppCompatImageView ivBack;

  public final RelativeLayout rlyCardBag;

  public final TextView tvBuyResultDesc;

  public final TextView tvConfirm;

  public final TextView tvVipTypeText;

  public PurseActivityPresentVipSuccessBinding(FrameLayout rootView,
      AppCompatImageView ivBack, RelativeLayout rlyCardBag,
      TextView tvBuyResultDesc, TextView tvConfirm,
      TextView tvVipTypeText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlyCardBag = rlyCardBag;
    this.tvBuyResultDesc = tvBuyResultDesc;
    this.tvConfirm = tvConfirm;
    this.tvVipTypeText = tvVipTypeText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PurseActivityPresentVipSuccessBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static PurseActivityPresentVipSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does that only when asked, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.purse_activity_present_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurseActivityPresentVipSuccessBinding bind(View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Any break leaves id at the lookup that failed. For example, if iv_back is found but
    // rly_cardBag is not, id stays R.id.rly_cardBag and the message names it, while
    // tv_buyResultDesc and later ids are never tried.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rly_cardBag;
      RelativeLayout rlyCardBag = rootView.findViewById(id);
      if (rlyCardBag == null) {
        break missingId;
      }

      id = R.id.tv_buyResultDesc;
      TextView tvBuyResultDesc = rootView.findViewById(id);
      if (tvBuyResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vipTypeText;
      TextView tvVipTypeText = rootView.findViewById(id);
      if (tvVipTypeText == null) {
        break missingId;
      }

      // Runs only once every lookup has returned a view. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new PurseActivityPresentVipSuccessBinding((FrameLayout) rootView, ivBack, rlyCardBag,
          tvBuyResultDesc, tvConfirm, tvVipTypeText);
    }
    // Resolves the failing id to its resource name, so the thrown message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
