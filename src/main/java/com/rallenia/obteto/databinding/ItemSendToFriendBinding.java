/*
 * Binds the item_send_to_friend layout, a RelativeLayout root, to typed fields for two
 * AppCompatImageViews, a UserOnlineStatusHeaderView and an AppCompatTextView. Each inflate
 * overload passes its root to bind, which finds the four children by id in order and throws a
 * NullPointerException naming the first one absent; otherwise it builds the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ItemSendToFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivCheckedBtn;

  @NonNull
  public final UserOnlineStatusHeaderView acivMemberAvator;

  @NonNull
  public final AppCompatTextView actvMemberName;

  @NonNull
  public final AppCompatImageView ivFlag;

  /**
   * Called only by bind once all four lookups have returned non-null views.
   */
  private ItemSendToFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivCheckedBtn,
      @NonNull UserOnlineStatusHeaderView acivMemberAvator,
      @NonNull AppCompatTextView actvMemberName, @NonNull AppCompatImageView ivFlag) {
    this.rootView = rootView;
    this.acivCheckedBtn = acivCheckedBtn;
    this.acivMemberAvator = acivMemberAvator;
    this.actvMemberName = actvMemberName;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendToFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from the root's XML and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is always the layout root, which is
    // what bind needs; a non-null parent still gives the root proper layout params.
    View root = inflater.inflate(R.layout.item_send_to_friend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendToFriendBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      id = R.id.aciv_checked_btn;
      // acivCheckedBtn and ivFlag share a type, so only their ids tell them apart.
      AppCompatImageView acivCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckedBtn == null) {
        break missingId;
      }

      id = R.id.aciv_member_avator;
      UserOnlineStatusHeaderView acivMemberAvator = ViewBindings.findChildViewById(rootView, id);
      if (acivMemberAvator == null) {
        break missingId;
      }

      id = R.id.actv_member_name;
      AppCompatTextView actvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (actvMemberName == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ItemSendToFriendBinding((RelativeLayout) rootView, acivCheckedBtn, acivMemberAvator,
          actvMemberName, ivFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
