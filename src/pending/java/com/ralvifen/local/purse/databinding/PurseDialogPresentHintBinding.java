/*
 * Holds typed references to the close icon, card container and three text views of the
 * present-hint dialog layout, so code that uses the dialog reads them as fields. The inflate
 * overloads build the view tree and pass its root to bind. bind checks the five children in a
 * fixed order and builds the instance only when all of them are found.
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

public final class PurseDialogPresentHintBinding implements pp {
    public final RelativeLayout rootView;

    public final AppCompatImageView ivDialogClose;

    public final LinearLayout llyCard;

    public final TextView tvChooseAgain;

    public final TextView tvContent;

    public final TextView tvTitle;

    public PurseDialogPresentHintBinding(RelativeLayout rootView,
                                         AppCompatImageView ivDialogClose, LinearLayout llyCard,
                                         TextView tvChooseAgain, TextView tvContent,
                                         TextView tvTitle) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.llyCard = llyCard;
        this.tvChooseAgain = tvChooseAgain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PurseDialogPresentHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so a given parent only supplies layout
     * parameters for the root. Attaching happens afterwards through addView, which needs a
     * non-null parent.
     */
    public static PurseDialogPresentHintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.purse_dialog_present_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, because the successful path casts it. A root of another
     * type raises ClassCastException after all five lookups pass.
     */
    public static PurseDialogPresentHintBinding bind(View rootView) {
        // id is reassigned before each lookup so that the exception names the right view. For
        // example, if tv_chooseAgain is absent, the message names tv_chooseAgain rather than
        // lly_card.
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

            id = R$id.tv_chooseAgain;
            TextView tvChooseAgain = rootView.findViewById(id);
            if (tvChooseAgain == null) {
                break missingId;
            }

            id = R$id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R$id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PurseDialogPresentHintBinding((RelativeLayout) rootView, ivDialogClose,
                    llyCard, tvChooseAgain, tvContent, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
