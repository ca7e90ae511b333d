/*
 * Holds the views of the comment-friends detail dialog: two MaterialButtons, a close image, a
 * ShapeableImageView, a title and a nickname text, under a LinearLayout root. Both inflate
 * overloads hand the new root to bind. bind checks the six children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws an exception that names the first
 * absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCommentFriendsDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnAccept;

  public final MaterialButton btnIgnore;

  public final AppCompatImageView closeBtn;

  public final ShapeableImageView ivProfile;

  public final TextView textTitle;

  public final AppCompatTextView tvNickname;

  /**
   * Assigns the references without checking them; a binding built directly here can hold nulls
   * that bind would have refused.
   */
  public DialogCommentFriendsDetailBinding(LinearLayout rootView,
      MaterialButton btnAccept, MaterialButton btnIgnore,
      AppCompatImageView closeBtn, ShapeableImageView ivProfile,
      TextView textTitle, AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnIgnore = btnIgnore;
    this.closeBtn = closeBtn;
    this.ivProfile = ivProfile;
    this.textTitle = textTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is returned detached and without parent-derived
   * layout params.
   */
  public static DialogCommentFriendsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommentFriendsDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so inflate returns the dialog's own root; a non-null parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.dialog_comment_friends_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with null this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommentFriendsDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_accept;
      // The lookup's result is cast to the variable's type, so a view with this id that is not a
      // MaterialButton throws ClassCastException rather than being reported as missing.
      MaterialButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      MaterialButton btnIgnore = rootView.findViewById(id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ShapeableImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, else
      // ClassCastException is thrown.
      return new DialogCommentFriendsDetailBinding((LinearLayout) rootView, btnAccept, btnIgnore,
          closeBtn, ivProfile, textTitle, tvNickname);
    }
    // Checks run in declaration order, so if both btn_accept and tv_nickname are absent, id still
    // holds R.id.btn_accept and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
