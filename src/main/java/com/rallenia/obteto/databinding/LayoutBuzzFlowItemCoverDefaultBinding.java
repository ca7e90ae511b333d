/*
 * Binds one inflated layout, rooted in a ConstraintLayout, to typed fields for an avatar view and
 * two text views. The inflate overloads create the view tree and pass its root to bind, which
 * finds each child by id and calls the private constructor, so every instance holds all three
 * views or none is created.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.share.widget.ConversationProfileView;

public final class LayoutBuzzFlowItemCoverDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationProfileView ivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public static LayoutBuzzFlowItemCoverDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuzzFlowItemCoverDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, since inflate would then return
    // the parent instead of the new root; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.layout_buzz_flow_item_cover_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutBuzzFlowItemCoverDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationProfileView ivAvatar, @NonNull TextView tvAddress,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAddress = tvAddress;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static LayoutBuzzFlowItemCoverDefaultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ConversationProfileView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children are found.
      return new LayoutBuzzFlowItemCoverDefaultBinding((ConstraintLayout) rootView, ivAvatar,
          tvAddress, tvNickname);
    }
    // Reached only through a break, so id still holds the lookup that failed, such as tv_address
    // when iv_avatar was found but the address view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
