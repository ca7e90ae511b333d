/*
 * Exposes the LinearLayout root and six child views of purse_item_pay_channel through final
 * fields. inflate builds the tree and passes it to bind. bind resolves each child by id in
 * declaration order and either returns a full instance or throws with the first absent id.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.local.purse.R;

import androidx.viewbinding.ViewBinding;

// B's binding at A's path: its fields take the names view binding derives from the ids, as A's adapter reads them.
public final class PurseItemPayChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up from cb_select; any checked state belongs to the CheckBox itself, so binding an
   * existing view keeps whatever state that view already has.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final AppCompatImageView ivChannelIcon;

  @NonNull
  public final LinearLayout llyBank;

  @NonNull
  public final LinearLayout llyPayChannel;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvSupportBankNum;

  /**
   * Stores the references unchecked; bind is the path that guarantees none is null.
   */
  public PurseItemPayChannelBinding(@NonNull LinearLayout root, @NonNull CheckBox cbSelect,
      @NonNull AppCompatImageView ivChannelIcon, @NonNull LinearLayout llyBank,
      @NonNull LinearLayout llyPayChannel, @NonNull TextView tvChannelName,
      @NonNull TextView tvSupportBankNum) {
    this.root = root;
    this.cbSelect = cbSelect;
    this.ivChannelIcon = ivChannelIcon;
    this.llyBank = llyBank;
    this.llyPayChannel = llyPayChannel;
    this.tvChannelName = tvChannelName;
    this.tvSupportBankNum = tvSupportBankNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurseItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when attaching, since the
    // inflater would otherwise return parent. Attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.purse_item_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemPayChannelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup leaves id on the missing view's id and jumps past the return. For example,
    // with cb_select present but iv_channelIcon absent, the message names iv_channelIcon.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_channelIcon;
      AppCompatImageView ivChannelIcon = rootView.findViewById(id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.lly_bank;
      LinearLayout llyBank = rootView.findViewById(id);
      if (llyBank == null) {
        break missingId;
      }

      id = R.id.lly_payChannel;
      LinearLayout llyPayChannel = rootView.findViewById(id);
      if (llyPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_channelName;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_supportBankNum;
      TextView tvSupportBankNum = rootView.findViewById(id);
      if (tvSupportBankNum == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout; this check comes only after
      // all six lookups.
      return new PurseItemPayChannelBinding((LinearLayout) rootView, cbSelect, ivChannelIcon,
          llyBank, llyPayChannel, tvChannelName, tvSupportBankNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
