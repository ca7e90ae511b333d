/*
 * Binds the rc_extension_reply_panel layout, a RelativeLayout root with four required children, to
 * final typed fields. inflate routes through bind, which builds the binding only when all four
 * lookups succeed and otherwise throws naming the first missing ID.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.ViewRootProvider;

public final class RcExtensionReplyPanelBinding implements ViewRootProvider {
    public final RelativeLayout rootView;

    public final AppCompatImageView ivReplyClose;

    /**
     * Must be a ShapeableImageView in the layout, since bind assigns the iv_reply_content lookup
     * to this type.
     */
    public final ShapeableImageView ivReplyContent;

    public final TextView tvReplyContent;

    public final TextView tvReplyTitle;

    public RcExtensionReplyPanelBinding(RelativeLayout rootView,
            AppCompatImageView ivReplyClose,
            ShapeableImageView ivReplyContent,
            TextView tvReplyContent,
            TextView tvReplyTitle) {
        this.rootView = rootView;
        this.ivReplyClose = ivReplyClose;
        this.ivReplyContent = ivReplyContent;
        this.tvReplyContent = tvReplyContent;
        this.tvReplyTitle = tvReplyTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RcExtensionReplyPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The view is inflated with attachToRoot
     * false and added afterwards, so the returned root is the layout's own RelativeLayout.
     */
    public static RcExtensionReplyPanelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_extension_reply_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_reply_close, iv_reply_content, tv_reply_content and tv_reply_title in that
     * order, and id keeps the last one tried. So if tv_reply_content is missing, the error names
     * it and tv_reply_title is never searched.
     */
    public static RcExtensionReplyPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_reply_close;
            AppCompatImageView ivReplyClose = rootView.findViewById(id);
            if (ivReplyClose == null) {
                break missingId;
            }

            id = R.id.iv_reply_content;
            ShapeableImageView ivReplyContent = rootView.findViewById(id);
            if (ivReplyContent == null) {
                break missingId;
            }

            id = R.id.tv_reply_content;
            TextView tvReplyContent = rootView.findViewById(id);
            if (tvReplyContent == null) {
                break missingId;
            }

            id = R.id.tv_reply_title;
            TextView tvReplyTitle = rootView.findViewById(id);
            if (tvReplyTitle == null) {
                break missingId;
            }

            return new RcExtensionReplyPanelBinding((RelativeLayout) rootView, ivReplyClose,
                    ivReplyContent, tvReplyContent, tvReplyTitle);
        }
        // Resolves the failing ID to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
