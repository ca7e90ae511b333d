/*
 * Binds the item_plog_list layout: a RelativeLayout root holding an image view, a live player
 * view, release time and description, a delete icon, and like and comment controls. The like and
 * comment controls come in pairs, such as normal and space variants or plain and zero icons. bind
 * resolves all twenty-one children in a fixed order through nested null checks and calls the
 * constructor only from the innermost branch. When a lookup returns null, control falls out of
 * every enclosing if with id naming that view, and a single NullPointerException reports it.
 * Because both inflate overloads route the root through bind, every instance they return has all
 * fields resolved.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.local.view.GlideWithLoadingView;
import com.ralvifen.local.view.LivePlayerView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_plog_list.xml}.
 */
public final class ItemPlogListBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    public final RelativeLayout rootLayout;

    /**
     * The layout view {@code R.id.iv_hart}.
     */
    public final ImageView heartIcon;

    /**
     * The layout view {@code R.id.iv_hart_zero}.
     */
    public final ImageView heartIconZero;

    /**
     * The layout view {@code R.id.iv_leave_message}.
     */
    public final ImageView leaveMessageIcon;

    /**
     * The layout view {@code R.id.iv_leave_message_zero}.
     */
    public final ImageView leaveMessageIconZero;

    /**
     * The layout view {@code R.id.iv_likes_normal}.
     */
    public final ImageView likesIcon;

    /**
     * The layout view {@code R.id.iv_pic_delete}.
     */
    public final ImageView picDeleteIcon;

    /**
     * The layout view {@code R.id.leave_container_normal}.
     */
    public final RelativeLayout leaveContainerNormal;

    /**
     * The layout view {@code R.id.leave_container_space}.
     */
    public final RelativeLayout leaveContainerSpace;

    /**
     * The layout view {@code R.id.live_player}.
     */
    public final LivePlayerView livePlayer;

    /**
     * The layout view {@code R.id.ll_hart}.
     */
    public final LinearLayout heartLayout;

    /**
     * The layout view {@code R.id.ll_hart_space}.
     */
    public final RelativeLayout heartLayoutSpace;

    /**
     * The layout view {@code R.id.ll_leave_message}.
     */
    public final LinearLayout leaveMessageLayout;

    /**
     * The layout view {@code R.id.ll_leave_message_space}.
     */
    public final RelativeLayout leaveMessageLayoutSpace;

    /**
     * The layout view {@code R.id.plog_item_image}.
     */
    public final GlideWithLoadingView plogImage;

    /**
     * The layout view {@code R.id.top_container}.
     */
    public final RelativeLayout topContainer;

    /**
     * The layout view {@code R.id.tv_comment_normal}.
     */
    public final TextView commentTextNormal;

    /**
     * The layout view {@code R.id.tv_comment_space}.
     */
    public final TextView commentTextSpace;

    /**
     * The layout view {@code R.id.tv_like_normal}.
     */
    public final TextView likeTextNormal;

    /**
     * The layout view {@code R.id.tv_like_space}.
     */
    public final TextView likeTextSpace;

    /**
     * The layout view {@code R.id.tv_release_desc}.
     */
    public final TextView releaseDesc;

    /**
     * The layout view {@code R.id.tv_release_time}.
     */
    public final TextView releaseTime;

    /**
     * Assigns all twenty-two references without checking them; presence is checked only in bind,
     * so calling this directly can leave null fields.
     */
    public ItemPlogListBinding(RelativeLayout rootLayout, ImageView heartIcon, ImageView heartIconZero, ImageView leaveMessageIcon, ImageView leaveMessageIconZero, ImageView likesIcon, ImageView picDeleteIcon, RelativeLayout leaveContainerNormal, RelativeLayout leaveContainerSpace, LivePlayerView livePlayer, LinearLayout heartLayout, RelativeLayout heartLayoutSpace, LinearLayout leaveMessageLayout, RelativeLayout leaveMessageLayoutSpace, GlideWithLoadingView plogImage, RelativeLayout topContainer, TextView commentTextNormal, TextView commentTextSpace, TextView likeTextNormal, TextView likeTextSpace, TextView releaseDesc, TextView releaseTime) {
        this.rootLayout = rootLayout;
        this.heartIcon = heartIcon;
        this.heartIconZero = heartIconZero;
        this.leaveMessageIcon = leaveMessageIcon;
        this.leaveMessageIconZero = leaveMessageIconZero;
        this.likesIcon = likesIcon;
        this.picDeleteIcon = picDeleteIcon;
        this.leaveContainerNormal = leaveContainerNormal;
        this.leaveContainerSpace = leaveContainerSpace;
        this.livePlayer = livePlayer;
        this.heartLayout = heartLayout;
        this.heartLayoutSpace = heartLayoutSpace;
        this.leaveMessageLayout = leaveMessageLayout;
        this.leaveMessageLayoutSpace = leaveMessageLayoutSpace;
        this.plogImage = plogImage;
        this.topContainer = topContainer;
        this.commentTextNormal = commentTextNormal;
        this.commentTextSpace = commentTextSpace;
        this.likeTextNormal = likeTextNormal;
        this.likeTextSpace = likeTextSpace;
        this.releaseDesc = releaseDesc;
        this.releaseTime = releaseTime;
    }

    /**
     * Satisfies ViewBinding with the covariant RelativeLayout return type, so callers need no
     * cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ItemPlogListBinding bind(View view) {
        // id is overwritten before each of the twenty-one lookups and is read only on the failure
        // path below, where it identifies the first view that was not found.
        int id;

        // Lookups start with the heart and leave message icons. Each success opens the next nested
        // block, so a missing early view skips all later lookups.
        id = R.id.iv_hart;
        ImageView heartIcon = view.findViewById(id);
        if (heartIcon != null) {
            id = R.id.iv_hart_zero;
            // The zero variants of the heart and leave message icons are required just like the
            // plain ones.
            ImageView heartIconZero = view.findViewById(id);
            if (heartIconZero != null) {
                id = R.id.iv_leave_message;
                ImageView leaveMessageIcon = view.findViewById(id);
                if (leaveMessageIcon != null) {
                    id = R.id.iv_leave_message_zero;
                    ImageView leaveMessageIconZero = view.findViewById(id);
                    if (leaveMessageIconZero != null) {
                        id = R.id.iv_likes_normal;
                        ImageView likesIcon = view.findViewById(id);
                        if (likesIcon != null) {
                            id = R.id.iv_pic_delete;
                            ImageView picDeleteIcon = view.findViewById(id);
                            if (picDeleteIcon != null) {
                                // The leave containers come as a normal and a space variant, and
                                // both must be present for bind to go on.
                                id = R.id.leave_container_normal;
                                RelativeLayout leaveContainerNormal = view.findViewById(id);
                                if (leaveContainerNormal != null) {
                                    id = R.id.leave_container_space;
                                    RelativeLayout leaveContainerSpace = view.findViewById(id);
                                    if (leaveContainerSpace != null) {
                                        // findViewById's generic result is assigned straight to
                                        // the custom LivePlayerView type, so a view with this ID
                                        // but another type fails here with a ClassCastException,
                                        // not with the missing-view message.
                                        id = R.id.live_player;
                                        LivePlayerView livePlayer = view.findViewById(id);
                                        if (livePlayer != null) {
                                            // The heart layout is a LinearLayout while its space
                                            // twin in the next lookup is a RelativeLayout,
                                            // mirroring the leave message pair further down.
                                            id = R.id.ll_hart;
                                            LinearLayout heartLayout = view.findViewById(id);
                                            if (heartLayout != null) {
                                                id = R.id.ll_hart_space;
                                                RelativeLayout heartLayoutSpace = view.findViewById(id);
                                                if (heartLayoutSpace != null) {
                                                    id = R.id.ll_leave_message;
                                                    LinearLayout leaveMessageLayout = view.findViewById(id);
                                                    if (leaveMessageLayout != null) {
                                                        id = R.id.ll_leave_message_space;
                                                        RelativeLayout leaveMessageLayoutSpace = view.findViewById(id);
                                                        if (leaveMessageLayoutSpace != null) {
                                                            // Thirteen lookups have succeeded before this one;
                                                            // as with the live player, a view of the wrong type
                                                            // fails at this assignment.
                                                            id = R.id.plog_item_image;
                                                            GlideWithLoadingView plogImage = view.findViewById(id);
                                                            if (plogImage != null) {
                                                                id = R.id.top_container;
                                                                RelativeLayout topContainer = view.findViewById(id);
                                                                if (topContainer != null) {
                                                                    // Comment and like text each come as a normal and a
                                                                    // space TextView, looked up in the order comment
                                                                    // normal, comment space, like normal, like space.
                                                                    id = R.id.tv_comment_normal;
                                                                    TextView commentTextNormal = view.findViewById(id);
                                                                    if (commentTextNormal != null) {
                                                                        id = R.id.tv_comment_space;
                                                                        TextView commentTextSpace = view.findViewById(id);
                                                                        if (commentTextSpace != null) {
                                                                            id = R.id.tv_like_normal;
                                                                            TextView likeTextNormal = view.findViewById(id);
                                                                            if (likeTextNormal != null) {
                                                                                id = R.id.tv_like_space;
                                                                                TextView likeTextSpace = view.findViewById(id);
                                                                                if (likeTextSpace != null) {
                                                                                    id = R.id.tv_release_desc;
                                                                                    TextView releaseDesc = view.findViewById(id);
                                                                                    if (releaseDesc != null) {
                                                                                        // release_time is the last lookup, so reaching the
                                                                                        // next branch means every one of the twenty-one
                                                                                        // children exists.
                                                                                        id = R.id.tv_release_time;
                                                                                        TextView releaseTime = view.findViewById(id);
                                                                                        if (releaseTime != null) {
                                                                                            // The only successful exit. The arguments follow the
                                                                                            // constructor's order exactly, and the root view is
                                                                                            // cast unchecked to RelativeLayout.
                                                                                            return new ItemPlogListBinding((RelativeLayout) view, heartIcon, heartIconZero, leaveMessageIcon, leaveMessageIconZero, likesIcon, picDeleteIcon, leaveContainerNormal, leaveContainerSpace, livePlayer, heartLayout, heartLayoutSpace, leaveMessageLayout, leaveMessageLayoutSpace, plogImage, topContainer, commentTextNormal, commentTextSpace, likeTextNormal, likeTextSpace, releaseDesc, releaseTime);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached by falling out of whichever if failed first. For example, if only tv_like_space
        // is absent, eighteen earlier lookups pass, id equals R.id.tv_like_space, and
        // getResourceName turns it into the package-qualified name shown in the message.
        String resourceName = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to catch it, and no binding
        // is ever returned with only some fields set.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ItemPlogListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ItemPlogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the RelativeLayout root that
        // bind casts. Attaching on a true flag is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_plog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every binding produced by inflation passes through the same checks as a view supplied
        // from outside.
        return bind(root);
    }
}
