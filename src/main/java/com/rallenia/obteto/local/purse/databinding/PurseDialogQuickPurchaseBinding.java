/*
 * Holds typed references to a purchase dialog layout with a LinearLayout root and nineteen public
 * view fields. inflate builds the tree and passes it to bind. bind resolves eighteen of those
 * views by id in a fixed order, takes llyRoot from the root itself, and constructs the binding
 * only when every lookup has found a view. The first missing id ends binding with an exception
 * naming it. Callers work with the returned fields, which are final and do not change after
 * construction.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseDialogQuickPurchaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flyTrolley;

    @NonNull
    public final AppCompatImageView ivDiscount;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llyBalance;

    @NonNull
    public final LinearLayout llyContent;

    @NonNull
    public final LinearLayout llyPay;

    @NonNull
    public final LinearLayout llyPrice;

    /**
     * llyRoot is never looked up by id: bind gives it the root view itself, so this field and
     * getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llyRoot;

    @NonNull
    public final LinearLayout llyShowOwnAndNeed;

    @NonNull
    public final RelativeLayout rlyDiscount;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMealNum;

    @NonNull
    public final TextView tvNeed;

    @NonNull
    public final TextView tvOwned;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRemainCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters follow the field order, and bind passes its locals in that same order; adding
     * a view means keeping field, parameter, assignment and call in step.
     */
    private PurseDialogQuickPurchaseBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout flyTrolley,
                                            @NonNull AppCompatImageView ivDiscount,
                                            @NonNull AppCompatImageView ivImage,
                                            @NonNull AppCompatImageView ivLogo,
                                            @NonNull LinearLayout llyBalance,
                                            @NonNull LinearLayout llyContent,
                                            @NonNull LinearLayout llyPay,
                                            @NonNull LinearLayout llyPrice,
                                            @NonNull LinearLayout llyRoot,
                                            @NonNull LinearLayout llyShowOwnAndNeed,
                                            @NonNull RelativeLayout rlyDiscount,
                                            @NonNull TextView tvBalance,
                                            @NonNull TextView tvContent,
                                            @NonNull TextView tvMealNum,
                                            @NonNull TextView tvNeed,
                                            @NonNull TextView tvOwned,
                                            @NonNull TextView tvPrice,
                                            @NonNull TextView tvRemainCount,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flyTrolley = flyTrolley;
        this.ivDiscount = ivDiscount;
        this.ivImage = ivImage;
        this.ivLogo = ivLogo;
        this.llyBalance = llyBalance;
        this.llyContent = llyContent;
        this.llyPay = llyPay;
        this.llyPrice = llyPrice;
        this.llyRoot = llyRoot;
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogQuickPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives no parent, so the root comes back detached and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogQuickPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the layout root, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.purse_dialog_quick_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurseDialogQuickPurchaseBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup below sets id first, so when the block is left early, id names the view that
        // was not found.
        missingId: {
            id = R.id.fly_trolley;
            // findChildViewById searches below the root, so a view with this id placed on the root
            // itself would not be found.
            FrameLayout flyTrolley = ViewBindings.findChildViewById(rootView, id);
            if (flyTrolley == null) {
                break missingId;
            }

            id = R.id.iv_discount;
            // The three image views are typed as AppCompatImageView, so the layout must declare
            // views of that type or a subclass under these ids.
            AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscount == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lly_balance;
            LinearLayout llyBalance = ViewBindings.findChildViewById(rootView, id);
            if (llyBalance == null) {
                break missingId;
            }

            id = R.id.lly_content;
            LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
            if (llyContent == null) {
                break missingId;
            }

            id = R.id.lly_pay;
            LinearLayout llyPay = ViewBindings.findChildViewById(rootView, id);
            if (llyPay == null) {
                break missingId;
            }

            // Lookup order decides which missing view gets reported; for example, if lly_price and
            // tv_title are both absent, the message names lly_price, because it is checked
            // earlier.
            id = R.id.lly_price;
            LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id);
            if (llyPrice == null) {
                break missingId;
            }

            // This cast runs only after the first eight lookups succeed. A root that is not a
            // LinearLayout therefore fails here with ClassCastException, unless an earlier view
            // was missing, in which case the missing-id exception comes first.
            LinearLayout llyRoot = (LinearLayout) rootView;

            // Lookups continue after the root assignment, so the ids that follow still go through
            // the missing-id check.
            id = R.id.lly_showOwnAndNeed;
            LinearLayout llyShowOwnAndNeed = ViewBindings.findChildViewById(rootView, id);
            if (llyShowOwnAndNeed == null) {
                break missingId;
            }

            id = R.id.rly_discount;
            RelativeLayout rlyDiscount = ViewBindings.findChildViewById(rootView, id);
            if (rlyDiscount == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_mealNum;
            TextView tvMealNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMealNum == null) {
                break missingId;
            }

            id = R.id.tv_need;
            TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
            if (tvNeed == null) {
                break missingId;
            }

            id = R.id.tv_owned;
            TextView tvOwned = ViewBindings.findChildViewById(rootView, id);
            if (tvOwned == null) {
                break missingId;
            }

            // tv_price is a separate lookup from lly_price above; each id has to be present on its
            // own.
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_remainCount;
            TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainCount == null) {
                break missingId;
            }

            // This is the last required lookup, so only after tv_title is found are all eighteen
            // id lookups done.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as llyRoot, matching the aliasing set up
            // earlier.
            return new PurseDialogQuickPurchaseBinding((LinearLayout) rootView, flyTrolley,
                    ivDiscount, ivImage, ivLogo, llyBalance, llyContent, llyPay, llyPrice, llyRoot,
                    llyShowOwnAndNeed, rlyDiscount, tvBalance, tvContent, tvMealNum, tvNeed, tvOwned,
                    tvPrice, tvRemainCount, tvTitle);
        }
        // The int id is turned into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
