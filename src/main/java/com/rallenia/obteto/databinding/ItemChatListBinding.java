/*
 * Keeps typed references to the chat-list item views, so an adapter or screen can reach them
 * without repeated lookups. The one-argument inflate calls the three-argument one, which builds
 * the view tree from R.layout.item_chat_list and passes its root to bind. Bind looks up each child
 * by ID in a fixed order. Only when every lookup succeeds does it call the private constructor,
 * which stores the views in public final fields. If any view is absent, bind throws, so no
 * instance ever holds a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.ProfileAvatarRingView;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

/**
 * 聊天列表
 */
public final class ItemChatListBinding implements ViewBinding {
    /**
     * Root of the item layout, kept private and exposed through getRoot. Bind casts it to
     * RelativeLayout, so the layout's top-level element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as EditText, so the view found under R.id.emoji_avatar must be an EditText or a
     * subclass of it.
     */
    @NonNull
    public final EditText emojiAvatar;

    @NonNull
    public final TextView frozen;

    @NonNull
    public final AppCompatImageView ivBff;

    @NonNull
    public final UserOnlineStatusHeaderView ivChatListProfile;

    @NonNull
    public final AppCompatImageView ivGroup;

    @NonNull
    public final AppCompatImageView ivLatestMessage;

    @NonNull
    public final AppCompatImageView ivOfficeAccount;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final TextView latestMessageInfo;

    @NonNull
    public final LinearLayout llUserExtraContainer;

    @NonNull
    public final LinearLayout llyLastMassage;

    @NonNull
    public final AppCompatImageView nextStep;

    @NonNull
    public final ProfileAvatarRingView profileAvatarRing;

    @NonNull
    public final RecycleLottieAnimatorView ravWhatsUp;

    @NonNull
    public final RoundFrameLayout rcExtEmojiIcon;

    @NonNull
    public final TextView rcWarning;

    @NonNull
    public final LinearLayout redIcon;

    @NonNull
    public final RelativeLayout rlyProfile;

    @NonNull
    public final RelativeLayout tagProfile;

    @NonNull
    public final TextView tvChatNumDouble;

    /**
     * Typed as plain View, so putting text in it requires a cast to a more specific class.
     */
    @NonNull
    public final View tvChatNumMuted;

    @NonNull
    public final TextView tvChatTime;

    @NonNull
    public final TextView tvDraft;

    @NonNull
    public final TextView tvSomeoneLook;

    @NonNull
    public final TextView tvStatusMessage;

    @NonNull
    public final TextView userName;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     * It only copies each argument into the matching field.
     */
    private ItemChatListBinding(@NonNull RelativeLayout rootView, @NonNull EditText emojiAvatar,
            @NonNull TextView frozen, @NonNull AppCompatImageView ivBff,
            @NonNull UserOnlineStatusHeaderView ivChatListProfile, @NonNull AppCompatImageView ivGroup,
            @NonNull AppCompatImageView ivLatestMessage, @NonNull AppCompatImageView ivOfficeAccount,
            @NonNull AppCompatImageView ivVip, @NonNull TextView latestMessageInfo,
            @NonNull LinearLayout llUserExtraContainer, @NonNull LinearLayout llyLastMassage,
            @NonNull AppCompatImageView nextStep, @NonNull ProfileAvatarRingView profileAvatarRing,
            @NonNull RecycleLottieAnimatorView ravWhatsUp, @NonNull RoundFrameLayout rcExtEmojiIcon,
            @NonNull TextView rcWarning, @NonNull LinearLayout redIcon,
            @NonNull RelativeLayout rlyProfile, @NonNull RelativeLayout tagProfile,
            @NonNull TextView tvChatNumDouble, @NonNull View tvChatNumMuted,
            @NonNull TextView tvChatTime, @NonNull TextView tvDraft, @NonNull TextView tvSomeoneLook,
            @NonNull TextView tvStatusMessage, @NonNull TextView userName) {
        this.rootView = rootView;
        this.emojiAvatar = emojiAvatar;
        this.frozen = frozen;
        this.ivBff = ivBff;
        this.ivChatListProfile = ivChatListProfile;
        this.ivGroup = ivGroup;
        this.ivLatestMessage = ivLatestMessage;
        this.ivOfficeAccount = ivOfficeAccount;
        this.ivVip = ivVip;
        this.latestMessageInfo = latestMessageInfo;
        this.llUserExtraContainer = llUserExtraContainer;
        this.llyLastMassage = llyLastMassage;
        this.nextStep = nextStep;
        this.profileAvatarRing = profileAvatarRing;
        this.ravWhatsUp = ravWhatsUp;
        this.rcExtEmojiIcon = rcExtEmojiIcon;
        this.rcWarning = rcWarning;
        this.redIcon = redIcon;
        this.rlyProfile = rlyProfile;
        this.tagProfile = tagProfile;
        this.tvChatNumDouble = tvChatNumDouble;
        this.tvChatNumMuted = tvChatNumMuted;
        this.tvChatTime = tvChatTime;
        this.tvDraft = tvDraft;
        this.tvSomeoneLook = tvSomeoneLook;
        this.tvStatusMessage = tvStatusMessage;
        this.userName = userName;
    }

    /**
     * Returns the same RelativeLayout that bind received. This is the view to add to a list or
     * return from an adapter.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not build
     * layout params for the root from its layout_ attributes, so the caller must set them or rely
     * on the container's defaults.
     */
    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it create layout
        // params suited to that parent, which addView below then reuses.
        View root = inflater.inflate(R.layout.item_chat_list, parent, false);
        // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the inflated item root, not the parent, even when the item was
        // attached.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry the listed IDs, so it can also wrap an item that is
     * already inflated, such as one reused by a recycler.
     */
    @NonNull
    public static ItemChatListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // A failed lookup breaks out of this block, skips the constructor call and falls through
        // to the error at the end. Lookups stop at the first missing view, so only one ID is ever
        // reported.
        missingId: {
            id = R.id.emoji_avatar;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. Its generic result is cast to EditText on assignment, so a view of
            // another class with this ID throws ClassCastException.
            EditText emojiAvatar = ViewBindings.findChildViewById(rootView, id);
            if (emojiAvatar == null) {
                break missingId;
            }

            id = R.id.frozen;
            TextView frozen = ViewBindings.findChildViewById(rootView, id);
            if (frozen == null) {
                break missingId;
            }

            id = R.id.iv_bff;
            AppCompatImageView ivBff = ViewBindings.findChildViewById(rootView, id);
            if (ivBff == null) {
                break missingId;
            }

            id = R.id.iv_chatListProfile;
            UserOnlineStatusHeaderView ivChatListProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivChatListProfile == null) {
                break missingId;
            }

            id = R.id.iv_group;
            AppCompatImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
            if (ivGroup == null) {
                break missingId;
            }

            id = R.id.iv_latest_message;
            AppCompatImageView ivLatestMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivLatestMessage == null) {
                break missingId;
            }

            id = R.id.iv_office_account;
            AppCompatImageView ivOfficeAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficeAccount == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.latestMessageInfo;
            TextView latestMessageInfo = ViewBindings.findChildViewById(rootView, id);
            if (latestMessageInfo == null) {
                break missingId;
            }

            id = R.id.llUserExtraContainer;
            LinearLayout llUserExtraContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUserExtraContainer == null) {
                break missingId;
            }

            id = R.id.lly_lastMassage;
            LinearLayout llyLastMassage = ViewBindings.findChildViewById(rootView, id);
            if (llyLastMassage == null) {
                break missingId;
            }

            id = R.id.next_step;
            AppCompatImageView nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.profileAvatarRing;
            ProfileAvatarRingView profileAvatarRing = ViewBindings.findChildViewById(rootView, id);
            if (profileAvatarRing == null) {
                break missingId;
            }

            id = R.id.rav_whatsUp;
            RecycleLottieAnimatorView ravWhatsUp = ViewBindings.findChildViewById(rootView, id);
            if (ravWhatsUp == null) {
                break missingId;
            }

            id = R.id.rc_ext_emoji_icon;
            RoundFrameLayout rcExtEmojiIcon = ViewBindings.findChildViewById(rootView, id);
            if (rcExtEmojiIcon == null) {
                break missingId;
            }

            id = R.id.rc_warning;
            TextView rcWarning = ViewBindings.findChildViewById(rootView, id);
            if (rcWarning == null) {
                break missingId;
            }

            id = R.id.red_icon;
            LinearLayout redIcon = ViewBindings.findChildViewById(rootView, id);
            if (redIcon == null) {
                break missingId;
            }

            id = R.id.rly_profile;
            RelativeLayout rlyProfile = ViewBindings.findChildViewById(rootView, id);
            if (rlyProfile == null) {
                break missingId;
            }

            id = R.id.tag_profile;
            RelativeLayout tagProfile = ViewBindings.findChildViewById(rootView, id);
            if (tagProfile == null) {
                break missingId;
            }

            id = R.id.tv_chat_num_double;
            TextView tvChatNumDouble = ViewBindings.findChildViewById(rootView, id);
            if (tvChatNumDouble == null) {
                break missingId;
            }

            id = R.id.tv_chat_num_muted;
            View tvChatNumMuted = ViewBindings.findChildViewById(rootView, id);
            if (tvChatNumMuted == null) {
                break missingId;
            }

            id = R.id.tv_chat_time;
            TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTime == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_someone_look;
            TextView tvSomeoneLook = ViewBindings.findChildViewById(rootView, id);
            if (tvSomeoneLook == null) {
                break missingId;
            }

            id = R.id.tv_statusMessage;
            TextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusMessage == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ItemChatListBinding((RelativeLayout) rootView, emojiAvatar, frozen, ivBff,
                    ivChatListProfile, ivGroup, ivLatestMessage, ivOfficeAccount, ivVip,
                    latestMessageInfo, llUserExtraContainer, llyLastMassage, nextStep,
                    profileAvatarRing, ravWhatsUp, rcExtEmojiIcon, rcWarning, redIcon, rlyProfile,
                    tagProfile, tvChatNumDouble, tvChatNumMuted, tvChatTime, tvDraft, tvSomeoneLook,
                    tvStatusMessage, userName);
        }
        // Turns the failing numeric ID into its resource name for the message. For example, if the
        // lookup of R.id.frozen returned null, id still holds that value, and the message ends
        // with a name of the form package:id/frozen.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception rather than a null return, so callers never get
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
