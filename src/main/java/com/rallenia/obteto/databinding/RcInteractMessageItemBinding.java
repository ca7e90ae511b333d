/*
 * Wraps the interaction message list item layout, exposing its RelativeLayout root and six child
 * views as typed final fields. bind also requires three included layouts, located by ID, and
 * passes each of their roots to that layout's own binding class. inflate builds the tree and hands
 * it to bind. Lookups run in a fixed order, and the first ID not found decides the
 * NullPointerException message.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class RcInteractMessageItemBinding implements ViewBinding {
  /**
   * The top view of the layout, obtained by casting the view given to bind.
   */
  public final RelativeLayout rootView;

  public final RoundedImageView ivImg;

  public final RelativeLayout rlPic;

  public final TextView tvExpired;

  public final AppCompatTextView tvNickname;

  public final TextView tvUpdateTime;

  public final RoundedImageView userImage;

  // The included layout bindings are accepted but not kept.
  public RcInteractMessageItemBinding(RelativeLayout rootView,
      RoundedImageView ivImg,
      InteractMsgTextLayoutBinding layoutCommentReplyLike,
      InteractTogetherMsgLayoutBinding layoutTogether, RelativeLayout rlPic,
      TogetherStateIconLayoutBinding togetherStateIcon, TextView tvExpired,
      AppCompatTextView tvNickname, TextView tvUpdateTime,
      RoundedImageView userImage) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlPic = rlPic;
    this.tvExpired = tvExpired;
    this.tvNickname = tvNickname;
    this.tvUpdateTime = tvUpdateTime;
    this.userImage = userImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RcInteractMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcInteractMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with the parent used only for layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_interact_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcInteractMessageItemBinding bind(View rootView) {
    // One local is reused for the three included layout roots; each is found, checked for null,
    // and passed to its binding's bind before the next lookup overwrites it.
    View view;
    int id;
    // A failed lookup breaks here with id set to the missing ID. Example: if layout_together is
    // absent, iv_img and layout_comment_reply_like are found, the third lookup breaks, and the
    // message names R.id.layout_together.
    missingId: {
      id = R.id.iv_img;
      RoundedImageView ivImg = (RoundedImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_comment_reply_like;
      view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // The included root is checked only for presence before being handed on, so its class is not
      // cast here.
      InteractMsgTextLayoutBinding layoutCommentReplyLike = InteractMsgTextLayoutBinding.bind(view);

      id = R.id.layout_together;
      view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      InteractTogetherMsgLayoutBinding layoutTogether = InteractTogetherMsgLayoutBinding.bind(view);

      id = R.id.rl_pic;
      RelativeLayout rlPic = (RelativeLayout) rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.together_state_icon;
      view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // This is the third and last included layout; its binding is built in the same way as the
      // other two before the remaining plain lookups.
      TogetherStateIconLayoutBinding togetherStateIcon = TogetherStateIconLayoutBinding.bind(view);

      id = R.id.tv_expired;
      TextView tvExpired = (TextView) rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = (AppCompatTextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.userImage;
      RoundedImageView userImage = (RoundedImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the three included bindings are passed along
      // with the views, and a root that is not a RelativeLayout fails the cast.
      return new RcInteractMessageItemBinding((RelativeLayout) rootView, ivImg,
          layoutCommentReplyLike, layoutTogether, rlPic, togetherStateIcon, tvExpired, tvNickname,
          tvUpdateTime, userImage);
    }
    // getResourceName turns the int ID still held in id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
