/*
 * Collects the close icon, card container and recharge text of the recharge-hint dialog layout
 * into one object. The inflate overloads create the view tree and delegate to bind. bind finds the
 * three children in order and returns an instance only when all of them exist; otherwise it throws
 * with the name of the first missing id.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;

import unnamed.pp;

public final class PurseDialogRechargeHintBinding implements pp {
    public final RelativeLayout rootView;

    public final AppCompatImageView ivDialogClose;

    public final LinearLayout llyCard;

    public final TextView tvRecharge;

    public PurseDialogRechargeHintBinding(RelativeLayout rootView,
                                          AppCompatImageView ivDialogClose, LinearLayout llyCard,
                                          TextView tvRecharge) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.llyCard = llyCard;
        this.tvRecharge = tvRecharge;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PurseDialogRechargeHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflation, so parent must be non-null when
     * attachToParent is true. Otherwise parent only informs the root's layout parameters.
     */
    public static PurseDialogRechargeHintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.purse_dialog_recharge_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout on success, so a root of another type fails with
     * ClassCastException instead of the missing-view message.
     */
    public static PurseDialogRechargeHintBinding bind(View rootView) {
        int id = R$id.iv_dialogClose;
        // Leaving the block early reports the id of the first missing view
        missingId: {
            AppCompatImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R$id.lly_card;
            LinearLayout llyCard = rootView.findViewById(id);
            if (llyCard == null) {
                break missingId;
            }

            // This is the last lookup. If only tv_recharge is missing, id already holds its value
            // and the exception names it.
            id = R$id.tv_recharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }

            return new PurseDialogRechargeHintBinding((RelativeLayout) rootView, ivDialogClose,
                    llyCard, tvRecharge);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
