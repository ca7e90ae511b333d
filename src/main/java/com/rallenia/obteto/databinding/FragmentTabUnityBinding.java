/*
 * Binds the fragment_tab_unity layout to typed, non-null fields under a ClickTrackView root. An
 * inflate overload builds the tree and calls bind. bind casts the root first, then looks up
 * fourteen child IDs in a fixed order, leaving the block at the first null. The last ID tried is
 * turned into its resource name for the exception. root and rootAlias always refer to the same
 * view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.local.view.FriendMsgView;
import com.ralvifen.local.view.InteractMsgView;
import com.rallenia.obteto.local.view.NetNoticeBar;
import com.ralvifen.local.view.SpacePublishView;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.rallenia.obteto.track.widget.ClickTrackView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabUnityBinding implements ViewBinding {
    @NonNull
    public final ClickTrackView root;

    /**
     * Holds the same reference as root, since bind passes one cast root for both.
     */
    @NonNull
    public final ClickTrackView rootAlias;

    @NonNull
    public final NetworkErrorView errorNetView;

    @NonNull
    public final FrameLayout ideaDetailLayout;

    /**
     * Typed as a plain View because its lookup is not cast, so any view type under flag_new_status
     * fits.
     */
    @NonNull
    public final View newStatusFlag;

    @NonNull
    public final AppCompatImageView addFriendIcon;

    @NonNull
    public final AppCompatImageView addIcon;

    @NonNull
    public final AppCompatImageView contentEntranceIcon;

    @NonNull
    public final AppCompatImageView storeIcon;

    @NonNull
    public final LinearLayout addFriendSpaceLayout;

    @NonNull
    public final LinearLayout publishStatusLayout;

    @NonNull
    public final SpacePublishView publishView;

    @NonNull
    public final FriendMsgView friendMsgView;

    @NonNull
    public final InteractMsgView interactMsgView;

    @NonNull
    public final NetNoticeBar netNoticeBar;

    @NonNull
    public final TextView unreadNumberText;

    @NonNull
    public final AppCompatTextView addStatusText;

    /**
     * Stores the references as given; the order of the parameters must match the order of the
     * arguments in bind, because several share a type and a swap would not be caught.
     */
    public FragmentTabUnityBinding(@NonNull ClickTrackView root,
            @NonNull ClickTrackView rootAlias, @NonNull NetworkErrorView errorNetView,
            @NonNull FrameLayout ideaDetailLayout, @NonNull View newStatusFlag,
            @NonNull AppCompatImageView addFriendIcon, @NonNull AppCompatImageView addIcon,
            @NonNull AppCompatImageView contentEntranceIcon,
            @NonNull AppCompatImageView storeIcon, @NonNull LinearLayout addFriendSpaceLayout,
            @NonNull LinearLayout publishStatusLayout, @NonNull SpacePublishView publishView,
            @NonNull FriendMsgView friendMsgView, @NonNull InteractMsgView interactMsgView,
            @NonNull NetNoticeBar netNoticeBar, @NonNull TextView unreadNumberText,
            @NonNull AppCompatTextView addStatusText) {
        this.root = root;
        this.rootAlias = rootAlias;
        this.errorNetView = errorNetView;
        this.ideaDetailLayout = ideaDetailLayout;
        this.newStatusFlag = newStatusFlag;
        this.addFriendIcon = addFriendIcon;
        this.addIcon = addIcon;
        this.contentEntranceIcon = contentEntranceIcon;
        this.storeIcon = storeIcon;
        this.addFriendSpaceLayout = addFriendSpaceLayout;
        this.publishStatusLayout = publishStatusLayout;
        this.publishView = publishView;
        this.friendMsgView = friendMsgView;
        this.interactMsgView = interactMsgView;
        this.netNoticeBar = netNoticeBar;
        this.unreadNumberText = unreadNumberText;
        this.addStatusText = addStatusText;
    }

    @Override
    @NonNull
    public ClickTrackView getRoot() {
        return root;
    }

    /**
     * Without a parent the root is neither attached nor given layout params, so the caller adds
     * getRoot() to a container.
     */
    @NonNull
    public static FragmentTabUnityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabUnityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tab_unity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabUnityBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so once the block is left early it still holds the ID that
        // failed.
        int id;
        // Every null lookup breaks out to the throw; only a root with all fourteen children
        // reaches the constructor call.
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // before any ID is checked.
            ClickTrackView rootAlias = (ClickTrackView) rootView;
            // If fl_error_net is absent the block exits here and the message names fl_error_net,
            // even if later IDs are missing too.
            id = R.id.fl_error_net;
            NetworkErrorView errorNetView = (NetworkErrorView) rootView.findViewById(id);
            if (errorNetView == null) {
                break missingId;
            }

            id = R.id.fl_idea_detail;
            FrameLayout ideaDetailLayout = (FrameLayout) rootView.findViewById(id);
            if (ideaDetailLayout == null) {
                break missingId;
            }

            id = R.id.flag_new_status;
            // No cast, unlike its neighbours, so this lookup only fails when the ID is absent.
            View newStatusFlag = rootView.findViewById(id);
            if (newStatusFlag == null) {
                break missingId;
            }

            // This ID mixes camel and snake case; it must match the layout entry exactly.
            id = R.id.iv_addFriend;
            AppCompatImageView addFriendIcon = (AppCompatImageView) rootView.findViewById(id);
            if (addFriendIcon == null) {
                break missingId;
            }

            id = R.id.iv_add_icon;
            AppCompatImageView addIcon = (AppCompatImageView) rootView.findViewById(id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.iv_content_entrance;
            // A view of another type under this ID throws ClassCastException instead of the
            // missing-view message.
            AppCompatImageView contentEntranceIcon = (AppCompatImageView) rootView.findViewById(id);
            if (contentEntranceIcon == null) {
                break missingId;
            }

            id = R.id.iv_store;
            AppCompatImageView storeIcon = (AppCompatImageView) rootView.findViewById(id);
            if (storeIcon == null) {
                break missingId;
            }

            id = R.id.ll_add_friend_space;
            LinearLayout addFriendSpaceLayout = (LinearLayout) rootView.findViewById(id);
            if (addFriendSpaceLayout == null) {
                break missingId;
            }

            id = R.id.ll_publish_status;
            LinearLayout publishStatusLayout = (LinearLayout) rootView.findViewById(id);
            if (publishStatusLayout == null) {
                break missingId;
            }

            id = R.id.publish_view;
            SpacePublishView publishView = (SpacePublishView) rootView.findViewById(id);
            if (publishView == null) {
                break missingId;
            }

            id = R.id.space_friend_msg;
            FriendMsgView friendMsgView = (FriendMsgView) rootView.findViewById(id);
            if (friendMsgView == null) {
                break missingId;
            }

            id = R.id.space_interact_msg;
            InteractMsgView interactMsgView = (InteractMsgView) rootView.findViewById(id);
            if (interactMsgView == null) {
                break missingId;
            }

            // Another camel case ID among snake case ones; renaming it in the layout requires
            // changing it here too.
            id = R.id.spaceNetErrorBar;
            NetNoticeBar netNoticeBar = (NetNoticeBar) rootView.findViewById(id);
            if (netNoticeBar == null) {
                break missingId;
            }

            id = R.id.space_unread_number;
            TextView unreadNumberText = (TextView) rootView.findViewById(id);
            if (unreadNumberText == null) {
                break missingId;
            }

            id = R.id.tv_add_status;
            AppCompatTextView addStatusText = (AppCompatTextView) rootView.findViewById(id);
            if (addStatusText == null) {
                break missingId;
            }

            // The four AppCompatImageView arguments share a type, so their order alone decides
            // which field gets which icon.
            return new FragmentTabUnityBinding(rootAlias, rootAlias, errorNetView,
                    ideaDetailLayout, newStatusFlag, addFriendIcon, addIcon, contentEntranceIcon,
                    storeIcon, addFriendSpaceLayout, publishStatusLayout, publishView,
                    friendMsgView, interactMsgView, netNoticeBar, unreadNumberText,
                    addStatusText);
        }
        // Turns the last attempted ID into its resource name, e.g. a missing tv_add_status is
        // reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
