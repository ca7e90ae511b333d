/*
 * Binds the newer living-invite message layout and keeps typed references to nine child views
 * under a LinearLayout root. inflate builds the view tree, optionally adds it to a parent, and
 * passes it to bind. bind looks up the nine ids in a fixed order and creates the instance only if
 * every lookup succeeds. Otherwise it throws NullPointerException naming the first id it could not
 * find. Because each field is final and non-null, holders can use any of them without null checks.
 */
package com.rallenia.obteto.local.chat.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcRichMessageItemLivingInviteNewBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the given view to LinearLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivInviteBottom;

    /**
     * Typed as RoundImageView, so the view with this id must be that class or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView ivInviteImg;

    @NonNull
    public final AppCompatImageView ivInviteState;

    @NonNull
    public final AppCompatTextView tvInviteState;

    @NonNull
    public final TextView tvInviteTitle;

    @NonNull
    public final TextView tvNickName;

    /**
     * A FrameLayout container, not a text view. Its lookup is typed to match, so the layout must
     * declare a FrameLayout or a subclass for this id.
     */
    @NonNull
    public final FrameLayout tvNickNameLayout;

    @NonNull
    public final TextView tvSceneName;

    /**
     * Held as plain View, so the layout may use any view type for this id.
     */
    @NonNull
    public final View vPositionLine;

    /**
     * Private, so bind is the only way in, and bind passes only views it has already checked for
     * null.
     */
    private RcRichMessageItemLivingInviteNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivInviteBottom, @NonNull RoundImageView ivInviteImg,
            @NonNull AppCompatImageView ivInviteState, @NonNull AppCompatTextView tvInviteState,
            @NonNull TextView tvInviteTitle, @NonNull TextView tvNickName,
            @NonNull FrameLayout tvNickNameLayout, @NonNull TextView tvSceneName,
            @NonNull View vPositionLine) {
        this.rootView = rootView;
        this.ivInviteBottom = ivInviteBottom;
        this.ivInviteImg = ivInviteImg;
        this.ivInviteState = ivInviteState;
        this.tvInviteState = tvInviteState;
        this.tvInviteTitle = tvInviteTitle;
        this.tvNickName = tvNickName;
        this.tvNickNameLayout = tvNickNameLayout;
        this.tvSceneName = tvSceneName;
        this.vPositionLine = vPositionLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcRichMessageItemLivingInviteNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcRichMessageItemLivingInviteNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. addView below does that, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rc_rich_message_item_living_invite_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcRichMessageItemLivingInviteNewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // id is assigned before every lookup, so after a break it holds the first missing view.
        // For example, if the first six views exist but tvNickNameLayout does not, the message
        // names tvNickNameLayout and tvSceneName and vPositionLine are not looked up.
        missingId: {
            id = R.id.ivInviteBottom;
            AppCompatImageView ivInviteBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteBottom == null) {
                break missingId;
            }

            id = R.id.ivInviteImg;
            RoundImageView ivInviteImg = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteImg == null) {
                break missingId;
            }

            id = R.id.ivInviteState;
            AppCompatImageView ivInviteState = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteState == null) {
                break missingId;
            }

            id = R.id.tvInviteState;
            AppCompatTextView tvInviteState = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteState == null) {
                break missingId;
            }

            id = R.id.tvInviteTitle;
            TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvNickNameLayout;
            FrameLayout tvNickNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvNickNameLayout == null) {
                break missingId;
            }

            id = R.id.tvSceneName;
            TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneName == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all nine views were found.
            id = R.id.vPositionLine;
            View vPositionLine = ViewBindings.findChildViewById(rootView, id);
            if (vPositionLine == null) {
                break missingId;
            }

            return new RcRichMessageItemLivingInviteNewBinding((LinearLayout) rootView, ivInviteBottom,
                    ivInviteImg, ivInviteState, tvInviteState, tvInviteTitle, tvNickName,
                    tvNickNameLayout, tvSceneName, vPositionLine);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
