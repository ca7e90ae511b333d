/*
 * Binds the user_title_layout tree, whose root is a FrameLayout, to eleven typed fields: six
 * MaterialButtons, two RelativeLayouts and three TextViews. inflate builds the tree, optionally
 * adds it to a parent, and hands the root to bind. Only bind looks up children and creates the
 * instance. Every field is required, so bind either returns a fully populated binding or throws on
 * the first ID it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class UserTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnChangeClothes;

  @NonNull
  public final MaterialButton btnSelfBack;

  /**
   * Field names follow the IDs, not the widget type. imgQrCode and imgSetting are MaterialButtons,
   * so code that treats them as ImageView will not compile.
   */
  @NonNull
  public final MaterialButton imgQrCode;

  @NonNull
  public final MaterialButton imgSetting;

  @NonNull
  public final MaterialButton more;

  /**
   * Both title containers must exist in the tree for binding to succeed. The binding itself does
   * nothing to show one or hide the other; callers decide that.
   */
  @NonNull
  public final RelativeLayout rlUserFriendTitle;

  @NonNull
  public final RelativeLayout rlUserSelfTitle;

  @NonNull
  public final TextView tvFriendUserNickname;

  @NonNull
  public final TextView tvFriendUserRegion;

  @NonNull
  public final TextView tvVirtualSignature;

  /**
   * Assigns the references without validation, so instances built here bypass the missing-view
   * checks in bind.
   */
  public UserTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnChangeClothes, @NonNull MaterialButton btnSelfBack,
      @NonNull MaterialButton imgQrCode, @NonNull MaterialButton imgSetting,
      @NonNull MaterialButton more, @NonNull RelativeLayout rlUserFriendTitle,
      @NonNull RelativeLayout rlUserSelfTitle, @NonNull TextView tvFriendUserNickname,
      @NonNull TextView tvFriendUserRegion, @NonNull TextView tvVirtualSignature) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeClothes = btnChangeClothes;
    this.btnSelfBack = btnSelfBack;
    this.imgQrCode = imgQrCode;
    this.imgSetting = imgSetting;
    this.more = more;
    this.rlUserFriendTitle = rlUserFriendTitle;
    this.rlUserSelfTitle = rlUserSelfTitle;
    this.tvFriendUserNickname = tvFriendUserNickname;
    this.tvFriendUserRegion = tvFriendUserRegion;
    this.tvVirtualSignature = tvVirtualSignature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. The parent, when
    // given, is used only for layout parameters, and the manual addView attaches it. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.user_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTitleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Eleven lookups run in the order below, and the first null ends the search. For example, if
    // both more and tv_virtual_signature were missing, the exception would name more and
    // tv_virtual_signature would never be checked.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_clothes;
      MaterialButton btnChangeClothes = rootView.findViewById(id);
      if (btnChangeClothes == null) {
        break missingId;
      }

      id = R.id.btn_self_back;
      MaterialButton btnSelfBack = rootView.findViewById(id);
      if (btnSelfBack == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      MaterialButton imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_setting;
      MaterialButton imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_user_friend_title;
      RelativeLayout rlUserFriendTitle = rootView.findViewById(id);
      if (rlUserFriendTitle == null) {
        break missingId;
      }

      id = R.id.rl_user_self_title;
      RelativeLayout rlUserSelfTitle = rootView.findViewById(id);
      if (rlUserSelfTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_user_nickname;
      TextView tvFriendUserNickname = rootView.findViewById(id);
      if (tvFriendUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_friend_user_region;
      TextView tvFriendUserRegion = rootView.findViewById(id);
      if (tvFriendUserRegion == null) {
        break missingId;
      }

      id = R.id.tv_virtual_signature;
      TextView tvVirtualSignature = rootView.findViewById(id);
      if (tvVirtualSignature == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Another root type throws ClassCastException only after
      // every child lookup has passed.
      return new UserTitleLayoutBinding((FrameLayout) rootView, btnBack, btnChangeClothes,
          btnSelfBack, imgQrCode, imgSetting, more, rlUserFriendTitle, rlUserSelfTitle,
          tvFriendUserNickname, tvFriendUserRegion, tvVirtualSignature);
    }
    // id still holds the failed lookup because it lives outside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
