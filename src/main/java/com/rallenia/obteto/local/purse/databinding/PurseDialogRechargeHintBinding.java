/*
 * Holds typed references to a recharge hint dialog layout with a RelativeLayout root and three
 * required children: a close image, a LinearLayout, and a TextView. The inflate overloads build
 * the tree and call bind. bind finds each child in a fixed order and builds the binding only when
 * all three exist; otherwise it throws with the first missing id.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseDialogRechargeHintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivDialogClose;

    @NonNull
    public final LinearLayout llyCard;

    @NonNull
    public final TextView tvRecharge;

    private PurseDialogRechargeHintBinding(@NonNull RelativeLayout rootView,
                                           @NonNull AppCompatImageView ivDialogClose,
                                           @NonNull LinearLayout llyCard,
                                           @NonNull TextView tvRecharge) {
        // The fields are final and are set only in this private constructor, which is reached
        // through bind alone.
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.llyCard = llyCard;
        this.tvRecharge = tvRecharge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogRechargeHintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogRechargeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, which bind requires; adding it to
        // parent happens below only when attachToParent is true.
        View root = inflater.inflate(R.layout.purse_dialog_recharge_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurseDialogRechargeHintBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Breaking out of this block skips construction and leads to the exception, with id naming
        // the view that failed.
        missingId: {
            id = R.id.iv_dialogClose;
            AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            // This runs only after iv_dialogClose is found, so if both are missing the message
            // names iv_dialogClose.
            id = R.id.lly_card;
            LinearLayout llyCard = ViewBindings.findChildViewById(rootView, id);
            if (llyCard == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // all three children were found.
            return new PurseDialogRechargeHintBinding((RelativeLayout) rootView, ivDialogClose,
                    llyCard, tvRecharge);
        }
        // getResourceName turns the int id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
