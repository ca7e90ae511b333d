/*
 * Binds a friend search row whose root is a LinearLayout holding an add button, an avatar header
 * view, three shapeable images, an inner LinearLayout, a sex image and a nickname text. inflate
 * builds the row from the layout resource and hands it to bind. bind looks up the eight children
 * by id in a fixed order, stops at the first one absent and reports its resource name. Callers
 * holding a tree inflated elsewhere can call bind directly.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class LayoutSearchFriendItemBinding implements ViewBinding {
    /**
     * Root row, returned by getRoot; each public field below is a descendant that bind found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddFriend;

    @NonNull
    public final UserOnlineStatusHeaderView ivAvatar;

    /**
     * ivOne, ivTwo and ivThree are three separate image views. The constructor and bind handle
     * them in the order one, three, two, which follows the alphabetical order of the names rather
     * than the numbers.
     */
    @NonNull
    public final ShapeableImageView ivOne;

    @NonNull
    public final ShapeableImageView ivThree;

    @NonNull
    public final ShapeableImageView ivTwo;

    @NonNull
    public final LinearLayout layoutPlog;

    @NonNull
    public final AppCompatImageView sexImage;

    @NonNull
    public final NickNameTextView tvName;

    /**
     * Private, so instances come only from bind. bind passes the views in parameter order with
     * ivThree before ivTwo, and swapping those two arguments would still compile because both are
     * ShapeableImageView.
     */
    private LayoutSearchFriendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddFriend,
            @NonNull UserOnlineStatusHeaderView ivAvatar, @NonNull ShapeableImageView ivOne,
            @NonNull ShapeableImageView ivThree, @NonNull ShapeableImageView ivTwo, @NonNull LinearLayout layoutPlog,
            @NonNull AppCompatImageView sexImage, @NonNull NickNameTextView tvName) {
        this.rootView = rootView;
        this.btnAddFriend = btnAddFriend;
        this.ivAvatar = ivAvatar;
        this.ivOne = ivOne;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.layoutPlog = layoutPlog;
        this.sexImage = sexImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; the addView below does. parent still supplies layout
        // params when present, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_friend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchFriendItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in the order below. If both iv_one and iv_three are absent, the break at
        // iv_one leaves id set to it, so only that name reaches the message.
        missingId: {
            id = R.id.btn_add_friend;
            TextView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFriend == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The avatar is typed as UserOnlineStatusHeaderView, so a view with this id but of
            // another type throws ClassCastException at this assignment instead of breaking out.
            UserOnlineStatusHeaderView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_one;
            ShapeableImageView ivOne = ViewBindings.findChildViewById(rootView, id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.iv_three;
            ShapeableImageView ivThree = ViewBindings.findChildViewById(rootView, id);
            if (ivThree == null) {
                break missingId;
            }

            id = R.id.iv_two;
            ShapeableImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.layout_plog;
            LinearLayout layoutPlog = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlog == null) {
                break missingId;
            }

            id = R.id.sex_image;
            AppCompatImageView sexImage = ViewBindings.findChildViewById(rootView, id);
            if (sexImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            NickNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after every child is found, so a root of another
            // type fails with ClassCastException rather than a missing-id message.
            return new LayoutSearchFriendItemBinding((LinearLayout) rootView, btnAddFriend, ivAvatar, ivOne, ivThree,
                    ivTwo, layoutPlog, sexImage, tvName);
        }
        // Reached only through a break; id then holds the first absent view's id and
        // getResourceName gives its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
