/*
 * Binds the offsite invite share dialog layout, which has a LinearLayout root, to its title text
 * and a LinkShareBottomView child. inflate builds the tree and hands the root to bind. bind
 * resolves both ids in order and throws on the first one missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.LinkShareBottomView;

public final class DialogOffsiteInviteShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The generic lookup assigns into this type, so a view of another class under this id fails
     * with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final LinkShareBottomView llyShareLinkPlatform;

    @NonNull
    public final TextView tvTitle;

    private DialogOffsiteInviteShareBinding(@NonNull LinearLayout rootView,
            @NonNull LinkShareBottomView llyShareLinkPlatform, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llyShareLinkPlatform = llyShareLinkPlatform;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffsiteInviteShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This id is checked before tv_title, so when both are absent this is the one
            // reported.
            id = R.id.lly_share_link_platform;
            LinkShareBottomView llyShareLinkPlatform = ViewBindings.findChildViewById(rootView, id);
            if (llyShareLinkPlatform == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast without an id check; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new DialogOffsiteInviteShareBinding((LinearLayout) rootView,
                    llyShareLinkPlatform, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogOffsiteInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffsiteInviteShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. A parent, when given, only supplies layout params until
        // the optional addView below.
        View root = inflater.inflate(R.layout.dialog_offsite_invite_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
