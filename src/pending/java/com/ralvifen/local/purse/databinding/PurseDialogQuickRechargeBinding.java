/*
 * Binds the quick-recharge dialog layout to typed fields for its header views, meal list and pay
 * text, so dialog code reads them directly. inflate builds the tree and passes its root to bind.
 * bind checks eight ids in order and, if any is missing, throws with the name of the first absent
 * one. The root appears twice in the result, as rootView and as rootContainer.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;

import unnamed.pp;

public final class PurseDialogQuickRechargeBinding implements pp {
    public final LinearLayout rootView;

    public final FrameLayout flyTrolley;

    public final AppCompatImageView ivLogo;

    public final LinearLayout llyContent;

    /**
     * An alias of rootView. bind fills it from the root itself rather than from an id lookup.
     */
    public final LinearLayout rootContainer;

    /**
     * bind only locates this list and sets no adapter, so the caller must attach one before any
     * items appear.
     */
    public final RecyclerView rvMeal;

    public final TextView tvBalance;

    public final TextView tvNeed;

    public final TextView tvPay;

    public final TextView tvTitle;

    /**
     * Stores its arguments as given. Use bind or inflate to get the null checks.
     */
    public PurseDialogQuickRechargeBinding(LinearLayout rootView,
                                           FrameLayout flyTrolley, AppCompatImageView ivLogo,
                                           LinearLayout llyContent, LinearLayout rootContainer,
                                           RecyclerView rvMeal, TextView tvBalance,
                                           TextView tvNeed, TextView tvPay,
                                           TextView tvTitle) {
        this.rootView = rootView;
        this.flyTrolley = flyTrolley;
        this.ivLogo = ivLogo;
        this.llyContent = llyContent;
        this.rootContainer = rootContainer;
        this.rvMeal = rvMeal;
        this.tvBalance = tvBalance;
        this.tvNeed = tvNeed;
        this.tvPay = tvPay;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurseDialogQuickRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView throws NullPointerException, so that
     * combination needs a real parent.
     */
    public static PurseDialogQuickRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.purse_dialog_quick_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. The cast to rootContainer comes after three lookups, so a
     * wrong root type shows up as ClassCastException only once fly_trolley, iv_logo and
     * lly_content have been found.
     */
    public static PurseDialogQuickRechargeBinding bind(View rootView) {
        int id = R$id.fly_trolley;
        // Leaving the block early reports the id of the first missing view
        missingId: {
            FrameLayout flyTrolley = rootView.findViewById(id);
            if (flyTrolley == null) {
                break missingId;
            }

            id = R$id.iv_logo;
            AppCompatImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R$id.lly_content;
            LinearLayout llyContent = rootView.findViewById(id);
            if (llyContent == null) {
                break missingId;
            }

            LinearLayout rootContainer = (LinearLayout) rootView;
            id = R$id.rv_meal;
            RecyclerView rvMeal = rootView.findViewById(id);
            if (rvMeal == null) {
                break missingId;
            }

            id = R$id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R$id.tv_need;
            TextView tvNeed = rootView.findViewById(id);
            if (tvNeed == null) {
                break missingId;
            }

            id = R$id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R$id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootContainer is passed for both rootView and rootContainer, so getRoot and the
            // rootContainer field return the same view.
            return new PurseDialogQuickRechargeBinding(rootContainer, flyTrolley, ivLogo,
                    llyContent, rootContainer, rvMeal, tvBalance, tvNeed, tvPay, tvTitle);
        }
        // The message carries the full resource name of whichever id was current when the break
        // happened.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
