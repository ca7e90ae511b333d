/*
 * Wraps the auction list item layout, exposing its ConstraintLayout root, an avatar, a linear
 * layout, a text view and two plain views as typed final fields. inflate builds the tree and calls
 * bind. bind looks up the five children by ID in order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class SuperbonAuctionListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView ivAvatar;

  public final LinearLayout llRoot;

  public final TextView tvNickName;

  /**
   * This field and vOther are typed as plain View, so any view class under their IDs is accepted
   * without a cast.
   */
  public final View vOne;

  public final View vOther;

  public SuperbonAuctionListItemBinding(ConstraintLayout rootView,
      ShapeableImageView ivAvatar, LinearLayout llRoot,
      TextView tvNickName, View vOne, View vOther) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llRoot = llRoot;
    this.tvNickName = tvNickName;
    this.vOne = vOne;
    this.vOther = vOther;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SuperbonAuctionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuperbonAuctionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.superbon_auction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuperbonAuctionListItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks with id holding the missing ID. Example: if v_one is absent, the
    // first three lookups succeed, the fourth breaks, and the message names R.id.v_one.
    missingId: {
      id = R.id.iv_avatar;
      // ShapeableImageView comes from the Material Components library, and a view of any other
      // class under this ID throws ClassCastException.
      ShapeableImageView ivAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.v_one;
      // No cast is applied, so this check fails only when no view at all carries the ID.
      View vOne = rootView.findViewById(id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_other;
      View vOther = rootView.findViewById(id);
      if (vOther == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root must be a ConstraintLayout
      // or the cast throws.
      return new SuperbonAuctionListItemBinding((ConstraintLayout) rootView, ivAvatar, llRoot,
          tvNickName, vOne, vOther);
    }
    // getResourceName turns the failing int ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
