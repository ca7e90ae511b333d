package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R;

import unnamed.ViewBinding;

/**
 * Holds the views of the purse_item_pay_channel layout: selection checkbox, channel icon, bank and
 * channel layouts, and the channel name and supported-bank-count texts.
 */
public final class PurseItemPayChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final AppCompatImageView channelIcon;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout payChannelLayout;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView supportBankNumText;

  /**
   * The two TextView parameters follow the lookup order in bind; swapping them would still
   * compile.
   */
  public PurseItemPayChannelBinding(@NonNull LinearLayout root, @NonNull CheckBox selectCheckBox,
      @NonNull AppCompatImageView channelIcon, @NonNull LinearLayout bankLayout,
      @NonNull LinearLayout payChannelLayout, @NonNull TextView channelNameText,
      @NonNull TextView supportBankNumText) {
    this.root = root;
    this.selectCheckBox = selectCheckBox;
    this.channelIcon = channelIcon;
    this.bankLayout = bankLayout;
    this.payChannelLayout = payChannelLayout;
    this.channelNameText = channelNameText;
    this.supportBankNumText = supportBankNumText;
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
    // The third argument is always false; parent only supplies layout params. With attachToParent
    // true, a null parent throws at addView.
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
    // Each id is set before its lookup so a break reports exactly the view that was absent.
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_channelIcon;
      AppCompatImageView channelIcon = rootView.findViewById(id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.lly_bank;
      LinearLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.lly_payChannel;
      LinearLayout payChannelLayout = rootView.findViewById(id);
      if (payChannelLayout == null) {
        break missingId;
      }

      id = R.id.tv_channelName;
      TextView channelNameText = rootView.findViewById(id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.tv_supportBankNum;
      TextView supportBankNumText = rootView.findViewById(id);
      if (supportBankNumText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast; all six child views are known to be
      // non-null here.
      return new PurseItemPayChannelBinding((LinearLayout) rootView, selectCheckBox, channelIcon,
          bankLayout, payChannelLayout, channelNameText, supportBankNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException naming the first missing view, so a layout mismatch fails
    // as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
