/*
 * Binds the views of the private chat info layout to typed fields, so callers can use them without
 * looking them up again. Either inflate overload builds the tree from
 * R.layout.activity_private_chat_info and hands its root to bind. bind looks up fifteen child
 * views by id and stops at the first one it cannot find. A binding is built only after every
 * lookup succeeds, so each public field holds a non-null view from the same tree that getRoot
 * returns.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.common.widget.ObtetoLoadingButton;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class ActivityPrivateChatInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is a LinearLayout because bind casts the passed
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyAdd;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivVipNew;

  @NonNull
  public final LinearLayout llyFriend;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final SwitchButton switchDisturb;

  @NonNull
  public final ConstraintLayout tvChatBackground;

  @NonNull
  public final AppCompatTextView tvChatBackgroundTitle;

  @NonNull
  public final ObtetoLoadingButton tvChatFollow;

  @NonNull
  public final AppCompatTextView tvClearChatHistory;

  @NonNull
  public final AppCompatTextView tvComplain;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPrivateChatInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyAdd, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivArrowRight, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivVipNew,
      @NonNull LinearLayout llyFriend, @NonNull RelativeLayout rlyTitle,
      @NonNull SwitchButton switchDisturb, @NonNull ConstraintLayout tvChatBackground,
      @NonNull AppCompatTextView tvChatBackgroundTitle, @NonNull ObtetoLoadingButton tvChatFollow,
      @NonNull AppCompatTextView tvClearChatHistory, @NonNull AppCompatTextView tvComplain,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flyAdd = flyAdd;
    this.ivAdd = ivAdd;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVipNew = ivVipNew;
    this.llyFriend = llyFriend;
    this.rlyTitle = rlyTitle;
    this.switchDisturb = switchDisturb;
    this.tvChatBackground = tvChatBackground;
    this.tvChatBackgroundTitle = tvChatBackgroundTitle;
    this.tvChatFollow = tvChatFollow;
    this.tvClearChatHistory = tvClearChatHistory;
    this.tvComplain = tvComplain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent, so layout_ attributes on the
   * root element are not applied until the root is added to one.
   */
  @NonNull
  public static ActivityPrivateChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflation only so that it can produce layout params for the root, and
   * the root is then added by hand. A true flag needs a non-null parent, because addView is called
   * on it directly. Binding runs after the optional add, so a missing view is reported after the
   * root has already joined the parent.
   */
  @NonNull
  public static ActivityPrivateChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block. For example, if
   * fly_add, iv_add and iv_arrow_right are found but iv_avatar is not, id is left as
   * R.id.iv_avatar at the break. The exception then names iv_avatar, and the later views are never
   * searched.
   */
  @NonNull
  public static ActivityPrivateChatInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.fly_add;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      FrameLayout flyAdd = ViewBindings.findChildViewById(rootView, id);
      if (flyAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVipNew;
      AppCompatImageView ivVipNew = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNew == null) {
        break missingId;
      }

      id = R.id.lly_friend;
      LinearLayout llyFriend = ViewBindings.findChildViewById(rootView, id);
      if (llyFriend == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.switch_disturb;
      SwitchButton switchDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchDisturb == null) {
        break missingId;
      }

      id = R.id.tvChatBackground;
      ConstraintLayout tvChatBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvChatBackground == null) {
        break missingId;
      }

      id = R.id.tvChatBackgroundTitle;
      AppCompatTextView tvChatBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.tvChatFollow;
      ObtetoLoadingButton tvChatFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_clearChatHistory;
      AppCompatTextView tvClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearChatHistory == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      AppCompatTextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when every child was found.
      return new ActivityPrivateChatInfoBinding((LinearLayout) rootView, flyAdd, ivAdd,
          ivArrowRight, ivAvatar, ivBack, ivVipNew, llyFriend, rlyTitle, switchDisturb,
          tvChatBackground, tvChatBackgroundTitle, tvChatFollow, tvClearChatHistory, tvComplain,
          tvName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message shows the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
