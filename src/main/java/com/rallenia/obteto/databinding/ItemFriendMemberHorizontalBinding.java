/*
 * Binds the item_friend_member_horizontal layout, a RelativeLayout holding a check image, a
 * ConversationProfileView, a name text view and a flag image. The inflate overloads create the
 * views and call bind with the root. bind looks up the four children by id in order and, if one is
 * missing, throws an exception with that id's resource name instead of returning a partly filled
 * binding.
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
import com.rallenia.obteto.local.share.widget.ConversationProfileView;

public final class ItemFriendMemberHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivCheckedBtn;

  /**
   * The field name keeps the spelling of its layout id, aciv_member_avator, because view binding
   * derives field names from ids.
   */
  @NonNull
  public final ConversationProfileView acivMemberAvator;

  @NonNull
  public final AppCompatTextView actvMemberName;

  @NonNull
  public final AppCompatImageView ivFlag;

  private ItemFriendMemberHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivCheckedBtn,
      @NonNull ConversationProfileView acivMemberAvator, @NonNull AppCompatTextView actvMemberName,
      @NonNull AppCompatImageView ivFlag) {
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
  public static ItemFriendMemberHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendMemberHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, so the returned view is the new
    // RelativeLayout root that bind needs.
    View root = inflater.inflate(R.layout.item_friend_member_horizontal, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendMemberHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure path can name the missing one.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the failing view.
    // For example, a missing iv_flag, checked last, exits with id equal to R.id.iv_flag after the
    // other three were found.
    missingId: {
      id = R.id.aciv_checked_btn;
      AppCompatImageView acivCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckedBtn == null) {
        break missingId;
      }

      id = R.id.aciv_member_avator;
      // The view with this id must be a ConversationProfileView or a subclass, or the assignment
      // throws ClassCastException.
      ConversationProfileView acivMemberAvator = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemFriendMemberHorizontalBinding((RelativeLayout) rootView, acivCheckedBtn,
          acivMemberAvator, actvMemberName, ivFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
