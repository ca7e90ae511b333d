/*
 * Gives typed access to the rc_item_join_together_message layout: a LinearLayout root with an
 * ImageView and three TextViews. inflate builds the tree detached, optionally adds it to the given
 * parent, and passes it to bind, which can also be called directly on a tree that is already
 * inflated. Either way, the constructor receives only non-null views.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemJoinTogetherMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvFunctionLink;

  @NonNull
  public final TextView tvJoinTogetherDec;

  @NonNull
  public final TextView tvState;

  public RcItemJoinTogetherMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStateIcon, @NonNull TextView tvFunctionLink,
      @NonNull TextView tvJoinTogetherDec, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivStateIcon = ivStateIcon;
    this.tvFunctionLink = tvFunctionLink;
    this.tvJoinTogetherDec = tvJoinTogetherDec;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemJoinTogetherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemJoinTogetherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.rc_item_join_together_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemJoinTogetherMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run iv_state_icon, tv_function_link, tv_join_together_dec, then tv_state, and the
    // first null ends the block, so a layout lacking only tv_state reports tv_state.
    missingId: {
      id = R.id.iv_state_icon;
      ImageView ivStateIcon = rootView.findViewById(id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_function_link;
      TextView tvFunctionLink = rootView.findViewById(id);
      if (tvFunctionLink == null) {
        break missingId;
      }

      id = R.id.tv_join_together_dec;
      TextView tvJoinTogetherDec = rootView.findViewById(id);
      if (tvJoinTogetherDec == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor's, or
      // fields would point at the wrong views without any error.
      return new RcItemJoinTogetherMessageBinding((LinearLayout) rootView, ivStateIcon,
          tvFunctionLink, tvJoinTogetherDec, tvState);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
