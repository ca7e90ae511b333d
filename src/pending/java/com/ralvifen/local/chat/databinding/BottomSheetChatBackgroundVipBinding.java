/*
 * Inflates the bottom_sheet_chat_background_vip layout, or wraps one that is already inflated, and
 * exposes its RelativeLayout root and four child views. bind looks up background_vip,
 * obteto_vip_icon, join_membership and title in that order, and the field names differ from these
 * IDs. The first absent view ends bind with a NullPointerException naming its ID, and the root is
 * cast to RelativeLayout only after all four are found.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetChatBackgroundVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundVipImage;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Declared as AppCompatTextView, so the view under join_membership must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView joinMembershipText;

  @NonNull
  public final TextView titleText;

  public BottomSheetChatBackgroundVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundVipImage, @NonNull ImageView vipIcon,
      @NonNull AppCompatTextView joinMembershipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundVipImage = backgroundVipImage;
    this.vipIcon = vipIcon;
    this.joinMembershipText = joinMembershipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatBackgroundVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatBackgroundVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root. The parent is used for layout
    // params and, if requested, for the addView below, which needs it to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_background_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatBackgroundVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks to the exception with id still holding
    // the failing ID.
    missingId: {
      id = R.id.background_vip;
      ImageView backgroundVipImage = rootView.findViewById(id);
      if (backgroundVipImage == null) {
        break missingId;
      }

      id = R.id.obteto_vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.join_membership;
      // The generic findViewById result is cast to AppCompatTextView on assignment. A plain
      // TextView under this ID would throw ClassCastException here rather than take the missing-ID
      // path.
      AppCompatTextView joinMembershipText = rootView.findViewById(id);
      if (joinMembershipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetChatBackgroundVipBinding((RelativeLayout) rootView,
          backgroundVipImage, vipIcon, joinMembershipText, titleText);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
