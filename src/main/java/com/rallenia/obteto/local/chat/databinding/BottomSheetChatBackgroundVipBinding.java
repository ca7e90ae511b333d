/*
 * Wraps the bottom_sheet_chat_background_vip layout in a holder for its RelativeLayout root and
 * four children: two image views and two text views. inflate turns the layout into views and
 * passes the root to bind. bind can also be called on its own with a root that already exists.
 * bind looks up each child by id beneath the root and reaches the private constructor only when
 * all four are found, so no public field of a built instance is null.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class BottomSheetChatBackgroundVipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundVip;

    @NonNull
    public final ImageView obtetoVipIcon;

    @NonNull
    public final AppCompatTextView joinMembership;

    @NonNull
    public final TextView title;

    @NonNull
    public static BottomSheetChatBackgroundVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching, so the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChatBackgroundVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching the root. The caller's parent, if
        // any, only shapes the root's layout params before the optional addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_chat_background_vip, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here with a
            // NullPointerException, so a parent must be given whenever attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The constructor is private, so every instance comes from bind after each view has been
     * found.
     */
    private BottomSheetChatBackgroundVipBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backgroundVip, @NonNull ImageView obtetoVipIcon,
            @NonNull AppCompatTextView joinMembership, @NonNull TextView title) {
        this.rootView = rootView;
        this.backgroundVip = backgroundVip;
        this.obtetoVipIcon = obtetoVipIcon;
        this.joinMembership = joinMembership;
        this.title = title;
    }

    @NonNull
    public static BottomSheetChatBackgroundVipBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, with id still holding that view's
        // id. Only the first missing view is reported: a layout lacking both image views names
        // background_vip, not obteto_vip_icon.
        missingId: {
            id = R.id.background_vip;
            ImageView backgroundVip = ViewBindings.findChildViewById(rootView, id);
            if (backgroundVip == null) {
                break missingId;
            }

            id = R.id.obteto_vip_icon;
            ImageView obtetoVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (obtetoVipIcon == null) {
                break missingId;
            }

            id = R.id.join_membership;
            // findChildViewById is generic, so its result is cast at this assignment. A view with
            // this id that is not an AppCompatTextView throws ClassCastException here, not a
            // missing-view error.
            AppCompatTextView joinMembership = ViewBindings.findChildViewById(rootView, id);
            if (joinMembership == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the view handed to bind is not a
            // RelativeLayout.
            return new BottomSheetChatBackgroundVipBinding((RelativeLayout) rootView, backgroundVip,
                    obtetoVipIcon, joinMembership, title);
        }
        // getResourceName expands the numeric id into its package:type/entry form for the error.
        // For example, when only the title lookup fails, the message ends in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
