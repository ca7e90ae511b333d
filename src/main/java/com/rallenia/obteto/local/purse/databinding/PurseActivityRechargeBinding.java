/*
 * Gives typed access to the purse_activity_recharge layout: a back icon, an active-state icon,
 * label and container, and the rv_priceSpread RecyclerView, all under a LinearLayout root. Both
 * inflate overloads end in bind. bind checks the five children by ID in order and then passes them
 * to the private constructor. A missing child aborts with a NullPointerException whose message
 * holds that child's resource name.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseActivityRechargeBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; the five public fields are views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivActiveIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llyActive;

  @NonNull
  public final RecyclerView rvPriceSpread;

  @NonNull
  public final TextView tvActiveText;

  /**
   * Reached only through bind, so none of the arguments can be null.
   */
  private PurseActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivActiveIcon, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llyActive, @NonNull RecyclerView rvPriceSpread,
      @NonNull TextView tvActiveText) {
    this.rootView = rootView;
    this.ivActiveIcon = ivActiveIcon;
    this.ivBack = ivBack;
    this.llyActive = llyActive;
    this.rvPriceSpread = rvPriceSpread;
    this.tvActiveText = tvActiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without a parent, so the root's layout parameters are not derived from any
   * container.
   */
  @NonNull
  public static PurseActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the root
   * is added before bind checks its children.
   */
  @NonNull
  public static PurseActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static PurseActivityRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Success returns from within this labeled block; only a break reaches the error path below.
    missingId: {
      id = R.id.iv_activeIcon;
      AppCompatImageView ivActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_active;
      LinearLayout llyActive = ViewBindings.findChildViewById(rootView, id);
      if (llyActive == null) {
        break missingId;
      }

      id = R.id.rv_priceSpread;
      RecyclerView rvPriceSpread = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceSpread == null) {
        break missingId;
      }

      id = R.id.tv_activeText;
      TextView tvActiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveText == null) {
        break missingId;
      }

      return new PurseActivityRechargeBinding((LinearLayout) rootView, ivActiveIcon, ivBack,
          llyActive, rvPriceSpread, tvActiveText);
    }
    // Checks run in the order above, so if iv_activeIcon and rv_priceSpread were both absent, only
    // iv_activeIcon would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
