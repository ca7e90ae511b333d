/*
 * Binds the layout purse_item_choose_friends to an object exposing its RelativeLayout root plus a
 * CheckBox, a UserOnlineStatusHeaderView, a NickNameTextView and a plain View. Both inflate
 * overloads reach bind after inflating, so every instance comes from bind. bind checks the four
 * ids in field order and throws on the first one that is absent, after which the binding only
 * returns these fixed references.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class PurseItemChooseFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Typed as the app's own widget classes. The generic lookup result is assigned without an
   * explicit cast, so a view of another class under this id fails with ClassCastException at the
   * assignment instead of returning null.
   */
  @NonNull
  public final UserOnlineStatusHeaderView ivAvatar;

  @NonNull
  public final NickNameTextView tvNickname;

  @NonNull
  public final View vItem;

  private PurseItemChooseFriendsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull UserOnlineStatusHeaderView ivAvatar, @NonNull NickNameTextView tvNickname,
      @NonNull View vItem) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemChooseFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes are not applied as layout params and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemChooseFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching supplies the right layout params while
    // keeping the returned view the item root, not the parent.
    View root = inflater.inflate(R.layout.purse_item_choose_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemChooseFriendsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UserOnlineStatusHeaderView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      NickNameTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_item;
      View vItem = ViewBindings.findChildViewById(rootView, id);
      if (vItem == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The root cast requires a
      // RelativeLayout and throws ClassCastException otherwise.
      return new PurseItemChooseFriendsBinding((RelativeLayout) rootView, cbSelect, ivAvatar,
          tvNickname, vItem);
    }
    // Example: if cb_select is present but iv_avatar is missing, id still holds R.id.iv_avatar
    // here, so the message names iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
