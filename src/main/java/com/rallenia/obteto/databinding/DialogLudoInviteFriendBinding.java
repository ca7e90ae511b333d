/*
 * Binds the invite-friend dialog layout to typed references for its seven required child views.
 * inflate inflates the layout straight into a parent supplied by the caller, then hands that
 * parent to bind. bind looks up each id beneath the parent and either builds the binding through
 * the private constructor or throws, naming the first id it could not find. The root held and
 * returned by getRoot is therefore the parent passed in, not a view created by inflation.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogLudoInviteFriendBinding implements ViewBinding {
    /**
     * This is the root given to bind, which through inflate is the caller's parent group, so it is
     * typed as a plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnLudoInviteFriend;

    @NonNull
    public final AppCompatImageView ivLudoInviteLink;

    @NonNull
    public final RecyclerView rvLudoInviteFriendList;

    @NonNull
    public final TextView tvLudoInviteSubTitle;

    @NonNull
    public final TextView tvLudoInviteTitle;

    @NonNull
    public final View viewDividerLine;

    @NonNull
    public final View viewDrag;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so all
     * fields are non-null once constructed.
     */
    private DialogLudoInviteFriendBinding(@NonNull View rootView, @NonNull TextView btnLudoInviteFriend,
            @NonNull AppCompatImageView ivLudoInviteLink, @NonNull RecyclerView rvLudoInviteFriendList,
            @NonNull TextView tvLudoInviteSubTitle, @NonNull TextView tvLudoInviteTitle,
            @NonNull View viewDividerLine, @NonNull View viewDrag) {
        this.rootView = rootView;
        this.btnLudoInviteFriend = btnLudoInviteFriend;
        this.ivLudoInviteLink = ivLudoInviteLink;
        this.rvLudoInviteFriendList = rvLudoInviteFriendList;
        this.tvLudoInviteSubTitle = tvLudoInviteSubTitle;
        this.tvLudoInviteTitle = tvLudoInviteTitle;
        this.viewDividerLine = viewDividerLine;
        this.viewDrag = viewDrag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLudoInviteFriendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Ids are checked in field order. For example, if this button is present but
            // ivLudoInviteLink is not, id ends as R.id.ivLudoInviteLink and that name goes into
            // the exception.
            id = R.id.btnLudoInviteFriend;
            TextView btnLudoInviteFriend = ViewBindings.findChildViewById(rootView, id);
            if (btnLudoInviteFriend == null) {
                break missingId;
            }
            id = R.id.ivLudoInviteLink;
            AppCompatImageView ivLudoInviteLink = ViewBindings.findChildViewById(rootView, id);
            if (ivLudoInviteLink == null) {
                break missingId;
            }
            id = R.id.rvLudoInviteFriendList;
            RecyclerView rvLudoInviteFriendList = ViewBindings.findChildViewById(rootView, id);
            if (rvLudoInviteFriendList == null) {
                break missingId;
            }
            id = R.id.tvLudoInviteSubTitle;
            TextView tvLudoInviteSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLudoInviteSubTitle == null) {
                break missingId;
            }
            id = R.id.tvLudoInviteTitle;
            TextView tvLudoInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLudoInviteTitle == null) {
                break missingId;
            }
            id = R.id.viewDividerLine;
            View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLine == null) {
                break missingId;
            }
            id = R.id.viewDrag;
            View viewDrag = ViewBindings.findChildViewById(rootView, id);
            if (viewDrag == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded.
            return new DialogLudoInviteFriendBinding(rootView, btnLudoInviteFriend,
                    ivLudoInviteLink, rvLudoInviteFriendList, tvLudoInviteSubTitle, tvLudoInviteTitle,
                    viewDividerLine, viewDrag);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLudoInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parameter is annotated @NonNull, yet a null is still rejected here, before any
        // inflation, with a message naming it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so bind must search the
        // parent itself. Calling this twice on one parent adds the views twice.
        inflater.inflate(R.layout.dialog_ludo_invite_friend, parent);
        return bind(parent);
    }
}
