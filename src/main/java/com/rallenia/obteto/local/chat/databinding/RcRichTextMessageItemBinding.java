/*
 * Binds the rich text message layout and keeps typed references to its child views under a
 * ConstraintLayout root. The root is also exposed as clRichText. inflate builds the view tree,
 * optionally adds it to a parent, and always finishes in bind. bind casts the root first, then
 * looks up nine child ids in a fixed order. It creates the instance only if every one is found,
 * and otherwise throws NullPointerException naming the first missing id. The order of the lookups
 * is not the order of the constructor's parameters, so the arguments are matched to parameters by
 * name in the return call.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcRichTextMessageItemBinding implements ViewBinding {
    /**
     * Top view of the layout. It is the same object as clRichText, since bind passes the root for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivRichCover;

    @NonNull
    public final TextView tvGroupMemberName;

    @NonNull
    public final TextView tvRichContent;

    @NonNull
    public final TextView tvRichTitle;

    @NonNull
    public final View viewDivider;

    /**
     * Declared as AppCompatTextView, so the layout must put a text view at this id. An image view
     * would fail with ClassCastException in bind.
     */
    @NonNull
    public final AppCompatTextView ivOwnerNickname;

    @NonNull
    public final AppCompatImageView ivOwnerProfile;

    /**
     * Not a child lookup: bind fills this with the root view itself.
     */
    @NonNull
    public final ConstraintLayout clRichText;

    @NonNull
    public final CardView cvContentImg;

    @NonNull
    public final CardView cvMiniProfile;

    /**
     * Private, so only bind can create instances, and it passes the root twice, as rootView and as
     * clRichText.
     */
    private RcRichTextMessageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivRichCover, @NonNull TextView tvGroupMemberName,
            @NonNull TextView tvRichContent, @NonNull TextView tvRichTitle, @NonNull View viewDivider,
            @NonNull AppCompatTextView ivOwnerNickname, @NonNull AppCompatImageView ivOwnerProfile,
            @NonNull ConstraintLayout clRichText, @NonNull CardView cvContentImg,
            @NonNull CardView cvMiniProfile) {
        this.rootView = rootView;
        this.ivRichCover = ivRichCover;
        this.tvGroupMemberName = tvGroupMemberName;
        this.tvRichContent = tvRichContent;
        this.tvRichTitle = tvRichTitle;
        this.viewDivider = viewDivider;
        this.ivOwnerNickname = ivOwnerNickname;
        this.ivOwnerProfile = ivOwnerProfile;
        this.clRichText = clRichText;
        this.cvContentImg = cvContentImg;
        this.cvMiniProfile = cvMiniProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcRichTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcRichTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. addView below does that when asked, and it then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.rc_rich_text_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcRichTextMessageItemBinding bind(@NonNull View rootView) {
        // This cast runs before any id lookup. A root that is not a ConstraintLayout throws
        // ClassCastException even if every child is present.
        ConstraintLayout clRichText = (ConstraintLayout) rootView;

        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Ids are checked in this order, with id set before each lookup. If both card views and
        // the nickname view exist but iv_owner_profile does not, the error names iv_owner_profile
        // and the remaining five are skipped.
        missingId: {
            id = R.id.cv_content_img;
            CardView cvContentImg = ViewBindings.findChildViewById(rootView, id);
            if (cvContentImg == null) {
                break missingId;
            }

            id = R.id.cv_mini_profile;
            CardView cvMiniProfile = ViewBindings.findChildViewById(rootView, id);
            if (cvMiniProfile == null) {
                break missingId;
            }

            id = R.id.iv_owner_nickname;
            AppCompatTextView ivOwnerNickname = ViewBindings.findChildViewById(rootView, id);
            if (ivOwnerNickname == null) {
                break missingId;
            }

            id = R.id.iv_owner_profile;
            AppCompatImageView ivOwnerProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivOwnerProfile == null) {
                break missingId;
            }

            id = R.id.iv_rich_cover;
            RoundImageView ivRichCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRichCover == null) {
                break missingId;
            }

            id = R.id.tv_group_member_name;
            TextView tvGroupMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupMemberName == null) {
                break missingId;
            }

            id = R.id.tv_rich_content;
            TextView tvRichContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRichContent == null) {
                break missingId;
            }

            id = R.id.tv_rich_title;
            TextView tvRichTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRichTitle == null) {
                break missingId;
            }

            // Last lookup. Reaching the return means all nine children were found.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new RcRichTextMessageItemBinding((ConstraintLayout) rootView, ivRichCover,
                    tvGroupMemberName, tvRichContent, tvRichTitle, viewDivider, ivOwnerNickname,
                    ivOwnerProfile, clRichText, cvContentImg, cvMiniProfile);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
