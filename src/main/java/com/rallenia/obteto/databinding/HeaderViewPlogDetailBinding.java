/*
 * Binds the header_view_plog_detail layout, making its LinearLayout root and seven descendants
 * public final fields. Both inflate overloads inflate the layout detached and pass the result to
 * bind. bind looks the seven ids up in a fixed order and either returns a complete binding or
 * throws. Only the first missing id is reported, so any other absent views stay hidden until that
 * one is restored.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.view.GlideWithLoadingView;
import com.ralvifen.local.view.LivePlayerView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class HeaderViewPlogDetailBinding implements ViewBinding {
    public final LinearLayout rootView;


    public final GlideWithLoadingView topPhoto;

    public final View leaveMessageLine;


    /**
     * Fully qualified even though RecyclerView is imported; it is the same androidx type that the
     * constructor receives.
     */
    public final androidx.recyclerview.widget.RecyclerView likesList;
    public final LivePlayerView livePlayer;
    public final RelativeLayout topContainer;
    public final TextView leavingMessageText;
    public final RelativeLayout userLikesContainer;

    public HeaderViewPlogDetailBinding(
            LinearLayout rootView,
            GlideWithLoadingView topPhoto,
            View leaveMessageLine,
            RecyclerView likesList,
            LivePlayerView livePlayer,
            RelativeLayout topContainer,
            TextView leavingMessageText,
            RelativeLayout userLikesContainer) {
        this.rootView = rootView;
        this.topPhoto = topPhoto;
        this.leaveMessageLine = leaveMessageLine;
        this.likesList = likesList;
        this.livePlayer = livePlayer;
        this.topContainer = topContainer;
        this.leavingMessageText = leavingMessageText;
        this.userLikesContainer = userLikesContainer;
    }

    @Override

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderViewPlogDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }


    public static HeaderViewPlogDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_view_plog_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderViewPlogDetailBinding bind(View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId:
        {
            id = R.id.iv_top_photo;
            // findViewById searches rootView and all its descendants, so these views may sit at
            // any depth; the cast throws ClassCastException if the view under this id is not a
            // GlideWithLoadingView.
            GlideWithLoadingView topPhoto = (GlideWithLoadingView) rootView.findViewById(id);
            if (topPhoto == null) {
                break missingId;
            }

            id = R.id.line_leaving_message;
            // Kept as a plain View, so any view class under this id is accepted without a cast.
            View leaveMessageLine = rootView.findViewById(id);
            if (leaveMessageLine == null) {
                break missingId;
            }

            id = R.id.list_likes;
            RecyclerView likesList = (RecyclerView) rootView.findViewById(id);
            if (likesList == null) {
                break missingId;
            }

            id = R.id.live_player;
            LivePlayerView livePlayer = (LivePlayerView) rootView.findViewById(id);
            if (livePlayer == null) {
                break missingId;
            }

            id = R.id.top_container;
            RelativeLayout topContainer = (RelativeLayout) rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.tv_leaving_message;
            TextView leavingMessageText = (TextView) rootView.findViewById(id);
            if (leavingMessageText == null) {
                break missingId;
            }

            id = R.id.user_likes_container;
            RelativeLayout userLikesContainer = (RelativeLayout) rootView.findViewById(id);
            if (userLikesContainer == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found, so a root that is not
            // a LinearLayout throws ClassCastException only when all the children are present.
            return new HeaderViewPlogDetailBinding((LinearLayout) rootView, topPhoto,
                    leaveMessageLine, likesList, livePlayer, topContainer, leavingMessageText,
                    userLikesContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
