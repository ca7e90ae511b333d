/*
 * Wraps the hint dialog layout so that callers reach its two text views through typed fields
 * instead of repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and hands the root to bind, or call bind directly on a view tree already inflated from the same
 * layout. bind looks each child up once and fails at the first one that is absent.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;

import unnamed.pp;

public final class PurseDialogGoogleHintBinding implements pp {
    public final RelativeLayout rootView;

    public final TextView tvContent;

    public final TextView tvKnow;

    public PurseDialogGoogleHintBinding(RelativeLayout rootView, TextView tvContent, TextView tvKnow) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvKnow = tvKnow;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PurseDialogGoogleHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added with
     * parent.addView. The inflater itself is always told not to attach, so the root is added
     * exactly once.
     */
    public static PurseDialogGoogleHintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.purse_dialog_google_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurseDialogGoogleHintBinding bind(View rootView) {
        int id = R$id.tv_content;
        // Leaving the block early reports the id of the first missing view
        missingId: {
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R$id.tv_know;
            TextView tvKnow = rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            return new PurseDialogGoogleHintBinding((RelativeLayout) rootView, tvContent, tvKnow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
