/*
 * Binds the together_add_friend_popwindow_layout views: an add-friend MaterialButton, a close
 * image, a rounded avatar image and a nickname text under a RelativeLayout root. inflate builds
 * the tree and hands it to bind, which checks the four children in order and throws with the first
 * missing id's resource name. Fields are final and set once in the private constructor, so a
 * binding always refers to the views it was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class TogetherAddFriendPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddFriend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public static TogetherAddFriendPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherAddFriendPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the returned binding is the same whether or
    // not the root was added.
    View root = inflater.inflate(R.layout.together_add_friend_popwindow_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private TogetherAddFriendPopwindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddFriend, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static TogetherAddFriendPopwindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_friend;
      // The result type is taken from the assignment, so a view of another class under this id
      // raises ClassCastException rather than the missing-view exception.
      MaterialButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // RoundedImageView comes from the makeramen library, so the layout must use that class for
      // this id.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Only reached once all four lookups are non-null.
      return new TogetherAddFriendPopwindowLayoutBinding((RelativeLayout) rootView, btnAddFriend,
          ivClose, ivHead, tvNickname);
    }
    // id holds whichever lookup failed last, e.g. iv_head when the button and close icon exist but
    // the avatar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
