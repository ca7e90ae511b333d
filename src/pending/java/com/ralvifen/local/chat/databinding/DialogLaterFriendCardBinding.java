/*
 * Holds final references to the avatar, close icon, card container and three texts of the
 * dialog_later_friend_card layout, whose root is a RelativeLayout. Inflation and binding are
 * split: inflate creates the tree and optionally adds it to a parent, then bind looks up the six
 * children in order. bind builds the binding only if all six are found. A binding can therefore be
 * made from any inflated copy of this layout, but never with a missing view.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class DialogLaterFriendCardBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RoundedImageView ivAvatar;

    public final AppCompatImageView ivDialogClose;

    public final LinearLayout llyCard;

    public final TextView tvChat;

    public final TextView tvExamine;

    public final TextView tvNickname;

    public DialogLaterFriendCardBinding(RelativeLayout rootView, RoundedImageView ivAvatar,
            AppCompatImageView ivDialogClose, LinearLayout llyCard, TextView tvChat,
            TextView tvExamine, TextView tvNickname) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDialogClose = ivDialogClose;
        this.llyCard = llyCard;
        this.tvChat = tvChat;
        this.tvExamine = tvExamine;
        this.tvNickname = tvNickname;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogLaterFriendCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLaterFriendCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is created unattached even when a parent is given. Passing attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R$layout.dialog_later_friend_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLaterFriendCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R$id.iv_avatar;
            // findViewById's result is cast to the local's declared type. If the layout declares a
            // different view class at iv_avatar, bind throws ClassCastException instead of the
            // missing-view error.
            RoundedImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R$id.iv_dialogClose;
            AppCompatImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R$id.lly_card;
            LinearLayout llyCard = rootView.findViewById(id);
            if (llyCard == null) {
                break missingId;
            }

            id = R$id.tv_chat;
            TextView tvChat = rootView.findViewById(id);
            if (tvChat == null) {
                break missingId;
            }

            id = R$id.tv_examine;
            TextView tvExamine = rootView.findViewById(id);
            if (tvExamine == null) {
                break missingId;
            }

            id = R$id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            return new DialogLaterFriendCardBinding((RelativeLayout) rootView, ivAvatar, ivDialogClose,
                    llyCard, tvChat, tvExamine, tvNickname);
        }
        // Reached only by a break, since on success the return inside the block exits first. For
        // example, a layout lacking tv_chat reports that name, even if tv_examine is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
