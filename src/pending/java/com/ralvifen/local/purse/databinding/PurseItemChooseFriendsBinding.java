/*
 * Holds the RelativeLayout root and four child views of purse_item_choose_friends in final fields,
 * including a RoundedImageView avatar. inflate creates the tree and hands it to bind. bind looks
 * up cb_select, iv_avatar, tv_nickname and v_item in that order and either returns a full instance
 * or throws naming the first one absent.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.purse.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class PurseItemChooseFriendsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * From iv_avatar and typed as RoundedImageView; a view with that id of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final View itemDivider;

  /**
   * Stores the references unchecked; only bind rules out nulls.
   */
  public PurseItemChooseFriendsBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox selectCheckBox, @NonNull RoundedImageView avatar,
      @NonNull TextView nicknameText, @NonNull View itemDivider) {
    this.root = root;
    this.selectCheckBox = selectCheckBox;
    this.avatar = avatar;
    this.nicknameText = nicknameText;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurseItemChooseFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemChooseFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off at inflation so bind gets the inflated root rather than parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.purse_item_choose_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemChooseFriendsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup leaves id on that view's id. For example, if tv_nickname is absent, the
    // third check exits and v_item is never looked up.
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.v_item;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new PurseItemChooseFriendsBinding((RelativeLayout) rootView, selectCheckBox, avatar,
          nicknameText, itemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
