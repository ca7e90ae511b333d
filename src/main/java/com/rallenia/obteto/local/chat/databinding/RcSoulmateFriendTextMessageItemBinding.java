/*
 * Binds the soulmate-friend text message layout and keeps typed references to three child views
 * plus its LinearLayout root. The root is also exposed as safeHelperContainer. It looks up the
 * same three ids and uses the same field names as RcSafeHelperTextMessageItemBinding, but it
 * inflates a different layout. inflate builds the tree, optionally adds it to a parent, and calls
 * bind. bind creates the instance only if all three ids are found, and otherwise throws
 * NullPointerException naming the first missing one.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcSoulmateFriendTextMessageItemBinding implements ViewBinding {
    /**
     * Top view of the layout. It is the same object as safeHelperContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSafeContent;

    @NonNull
    public final TextView rcContentText;

    @NonNull
    public final TextView rcTitleText;

    /**
     * Filled by bind with the root view itself, not found by id, so it always equals getRoot().
     */
    @NonNull
    public final LinearLayout safeHelperContainer;

    /**
     * Private, so only bind creates instances, and it passes the root for both rootView and
     * safeHelperContainer.
     */
    private RcSoulmateFriendTextMessageItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSafeContent, @NonNull TextView rcContentText,
            @NonNull TextView rcTitleText, @NonNull LinearLayout safeHelperContainer) {
        this.rootView = rootView;
        this.llSafeContent = llSafeContent;
        this.rcContentText = rcContentText;
        this.rcTitleText = rcTitleText;
        this.safeHelperContainer = safeHelperContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcSoulmateFriendTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcSoulmateFriendTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. addView below does it, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.rc_soulmate_friend_text_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcSoulmateFriendTextMessageItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Because id is assigned before every lookup, a break leaves it on the first view not
        // found. If llSafeContent and rc_content_text exist but rc_title_text does not, the
        // message names rc_title_text.
        missingId: {
            id = R.id.llSafeContent;
            LinearLayout llSafeContent = ViewBindings.findChildViewById(rootView, id);
            if (llSafeContent == null) {
                break missingId;
            }

            id = R.id.rc_content_text;
            TextView rcContentText = ViewBindings.findChildViewById(rootView, id);
            if (rcContentText == null) {
                break missingId;
            }

            id = R.id.rc_title_text;
            TextView rcTitleText = ViewBindings.findChildViewById(rootView, id);
            if (rcTitleText == null) {
                break missingId;
            }

            // Cast only after the lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException here, not the missing-view error.
            LinearLayout safeHelperContainer = (LinearLayout) rootView;

            return new RcSoulmateFriendTextMessageItemBinding((LinearLayout) rootView, llSafeContent,
                    rcContentText, rcTitleText, safeHelperContainer);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
