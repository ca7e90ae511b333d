/*
 * Gives the quick-purchase dialog layout one object that holds typed references to eighteen
 * looked-up children plus the root. inflate creates the tree and delegates to bind. bind walks the
 * ids in a fixed order, stops at the first one missing and reports it by name, so only a complete
 * set yields an instance. The root is stored twice, as rootView and llyWrapper, so both fields
 * name the same LinearLayout, and callers may use either one.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;

import unnamed.pp;

public final class PurseDialogQuickPurchaseBinding implements pp {
    /**
     * Same object as llyWrapper. getRoot returns it for callers that only need the top-level view.
     */
    public final LinearLayout rootView;

    public final FrameLayout flyTrolley;

    public final AppCompatImageView ivDiscount;

    public final AppCompatImageView ivImage;

    public final AppCompatImageView ivLogo;

    public final LinearLayout llyBalance;

    public final LinearLayout llyContent;

    public final LinearLayout llyPay;

    public final LinearLayout llyPrice;

    /**
     * Not looked up by id: bind fills it with the root itself, so changes made through this field
     * affect the whole dialog layout.
     */
    public final LinearLayout llyWrapper;

    public final LinearLayout llyShowOwnAndNeed;

    public final RelativeLayout rlyDiscount;

    public final TextView tvBalance;

    public final TextView tvContent;

    public final TextView tvMealNum;

    public final TextView tvNeed;

    public final TextView tvOwned;

    public final TextView tvPrice;

    public final TextView tvRemainCount;

    public final TextView tvTitle;

    /**
     * Takes the views as given, without checks. Only bind guarantees that every argument is
     * non-null and that rootView and llyWrapper are the same view.
     */
    public PurseDialogQuickPurchaseBinding(LinearLayout rootView,
                                           FrameLayout flyTrolley, AppCompatImageView ivDiscount,
                                           AppCompatImageView ivImage, AppCompatImageView ivLogo,
                                           LinearLayout llyBalance, LinearLayout llyContent,
                                           LinearLayout llyPay, LinearLayout llyPrice,
                                           LinearLayout llyWrapper, LinearLayout llyShowOwnAndNeed,
                                           RelativeLayout rlyDiscount, TextView tvBalance,
                                           TextView tvContent, TextView tvMealNum,
                                           TextView tvNeed, TextView tvOwned,
                                           TextView tvPrice, TextView tvRemainCount,
                                           TextView tvTitle) {
        this.rootView = rootView;
        this.flyTrolley = flyTrolley;
        this.ivDiscount = ivDiscount;
        this.ivImage = ivImage;
        this.ivLogo = ivLogo;
        this.llyBalance = llyBalance;
        this.llyContent = llyContent;
        this.llyPay = llyPay;
        this.llyPrice = llyPrice;
        this.llyWrapper = llyWrapper;
        this.llyShowOwnAndNeed = llyShowOwnAndNeed;
        this.rlyDiscount = rlyDiscount;
        this.tvBalance = tvBalance;
        this.tvContent = tvContent;
        this.tvMealNum = tvMealNum;
        this.tvNeed = tvNeed;
        this.tvOwned = tvOwned;
        this.tvPrice = tvPrice;
        this.tvRemainCount = tvRemainCount;
        this.tvTitle = tvTitle;
    }

    /**
     * The narrowed return type gives callers a LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurseDialogQuickPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used during inflation only to resolve the root's layout parameters, since
     * attachment is forced off there. With attachToParent true, the root is then added by hand, so
     * a null parent would throw at addView.
     */
    public static PurseDialogQuickPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.purse_dialog_quick_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the declared field order. The running id variable holds the id of the view
     * currently being checked, and that is the id the exception reports.
     */
    public static PurseDialogQuickPurchaseBinding bind(View rootView) {
        int id = R$id.fly_trolley;
        // Leaving the block early reports the id of the first missing view
        missingId: {
            // findViewById also tests the root itself, so a root that carries this id would pass
            // the check.
            FrameLayout flyTrolley = rootView.findViewById(id);
            if (flyTrolley == null) {
                break missingId;
            }

            id = R$id.iv_discount;
            AppCompatImageView ivDiscount = rootView.findViewById(id);
            if (ivDiscount == null) {
                break missingId;
            }

            id = R$id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R$id.iv_logo;
            AppCompatImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R$id.lly_balance;
            LinearLayout llyBalance = rootView.findViewById(id);
            if (llyBalance == null) {
                break missingId;
            }

            id = R$id.lly_content;
            LinearLayout llyContent = rootView.findViewById(id);
            if (llyContent == null) {
                break missingId;
            }

            id = R$id.lly_pay;
            LinearLayout llyPay = rootView.findViewById(id);
            if (llyPay == null) {
                break missingId;
            }

            id = R$id.lly_price;
            LinearLayout llyPrice = rootView.findViewById(id);
            if (llyPrice == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a LinearLayout therefore throws
            // ClassCastException before lly_showOwnAndNeed or any later id is checked, rather than
            // producing a missing-view error.
            LinearLayout llyWrapper = (LinearLayout) rootView;
            id = R$id.lly_showOwnAndNeed;
            LinearLayout llyShowOwnAndNeed = rootView.findViewById(id);
            if (llyShowOwnAndNeed == null) {
                break missingId;
            }

            id = R$id.rly_discount;
            RelativeLayout rlyDiscount = rootView.findViewById(id);
            if (rlyDiscount == null) {
                break missingId;
            }

            id = R$id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            // Other bindings in this package also look up tv_content and tv_title. findViewById
            // searches only this root's subtree, so the shared ids do not clash.
            id = R$id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R$id.tv_mealNum;
            TextView tvMealNum = rootView.findViewById(id);
            if (tvMealNum == null) {
                break missingId;
            }

            id = R$id.tv_need;
            TextView tvNeed = rootView.findViewById(id);
            if (tvNeed == null) {
                break missingId;
            }

            id = R$id.tv_owned;
            TextView tvOwned = rootView.findViewById(id);
            if (tvOwned == null) {
                break missingId;
            }

            id = R$id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R$id.tv_remainCount;
            TextView tvRemainCount = rootView.findViewById(id);
            if (tvRemainCount == null) {
                break missingId;
            }

            id = R$id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // llyWrapper is passed twice, filling both the rootView and the llyWrapper parameters.
            return new PurseDialogQuickPurchaseBinding(llyWrapper, flyTrolley,
                    ivDiscount, ivImage, ivLogo, llyBalance, llyContent, llyPay, llyPrice,
                    llyWrapper, llyShowOwnAndNeed, rlyDiscount, tvBalance, tvContent, tvMealNum,
                    tvNeed, tvOwned, tvPrice, tvRemainCount, tvTitle);
        }
        // Reached only by a break. getResourceName turns the current id into a readable name for
        // the message, for example tv_mealNum when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
