/*
 * Wraps the item_relation_list layout, whose root is a LinearLayout, in a binding that exposes a
 * check image, two text views, a UserOnlineStatusHeaderView and a NickNameTextView; inflation
 * always flows into bind, which resolves each child by id and aborts on the first one missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class ItemRelationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkedBtn;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvIsAdd;

  @NonNull
  public final UserOnlineStatusHeaderView userImage;

  @NonNull
  public final NickNameTextView userName;

  /**
   * bind is the only caller, and it passes only non-null views, so callers may use the fields
   * without null checks.
   */
  private ItemRelationListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkedBtn, @NonNull TextView nickName,
      @NonNull TextView tvIsAdd, @NonNull UserOnlineStatusHeaderView userImage,
      @NonNull NickNameTextView userName) {
    this.rootView = rootView;
    this.checkedBtn = checkedBtn;
    this.nickName = nickName;
    this.tvIsAdd = tvIsAdd;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relation_list, parent, false);
    // Attaching is kept out of the inflate call so the view returned is the layout's root; this
    // branch needs a non-null parent, since a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationListBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      id = R.id.checked_btn;
      AppCompatImageView checkedBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkedBtn == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_is_add;
      TextView tvIsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAdd == null) {
        break missingId;
      }

      id = R.id.userImage;
      // The view type is taken from the assignment, so a view with this id of another class ends
      // in ClassCastException rather than a null result.
      UserOnlineStatusHeaderView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      NickNameTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemRelationListBinding((LinearLayout) rootView, checkedBtn, nickName, tvIsAdd,
          userImage, userName);
    }
    // getResourceName turns the int id into its package:type/entry form; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
