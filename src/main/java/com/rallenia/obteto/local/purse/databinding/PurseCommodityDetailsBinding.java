/*
 * Gives typed access to the views of the purse_commodity_details layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up each required
 * child by resource ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. Only when every lookup succeeds does bind call the
 * private constructor, so each instance holds a full set of non-null references, all under the one
 * RelativeLayout root that getRoot returns. The rlyRoot field is that same root, obtained by a
 * cast rather than a search.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.widget.NetworkErrorView;

/**
 * Every field is final and set once in the constructor, so the references never change after bind
 * returns. The class keeps no other state and does not track whether the views are still attached
 * anywhere.
 */
public final class PurseCommodityDetailsBinding implements ViewBinding {
    /**
     * The root of the inflated tree, exposed through getRoot. bind also passes the same object as
     * rlyRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clyOldPrice;

    /**
     * Declared as the app's own NetworkErrorView, so the layout must put that class, or a subclass
     * of it, at R.id.fl_error_net. Any other view type there fails with a ClassCastException in
     * bind.
     */
    @NonNull
    public final NetworkErrorView flErrorNet;

    @NonNull
    public final AppCompatImageView ivBBeansIcon;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBonEnergyIcon;

    @NonNull
    public final AppCompatImageView ivCampaignIcon;

    @NonNull
    public final AppCompatImageView ivCommodityIcon;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final LinearLayout llyAvailableLogo;

    @NonNull
    public final LinearLayout llyBottom;

    @NonNull
    public final LinearLayout llyConsumeLogo;

    @NonNull
    public final LinearLayout llyDiyLogo;

    @NonNull
    public final LinearLayout llyFitment;

    @NonNull
    public final LinearLayout llyGuest;

    @NonNull
    public final LinearLayout llyLogo;

    @NonNull
    public final LinearLayout llyPrice;

    @NonNull
    public final LinearLayout llyProperty;

    @NonNull
    public final LinearLayout llyScene;

    @NonNull
    public final LinearLayout llySpace;

    @NonNull
    public final LinearLayout llyTagBg;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Not looked up by ID: bind casts the root to RelativeLayout and stores it here, so rlyRoot
     * and getRoot() are the same object.
     */
    @NonNull
    public final RelativeLayout rlyRoot;

    /**
     * Only the reference is held here; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rvPresentWord;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCampaignText;

    @NonNull
    public final TextView tvCampaignTime;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPresent;

    @NonNull
    public final TextView tvPresentFromAssets;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSpace;

    @NonNull
    public final TextView tvStatus;

    /**
     * These four are typed as plain View, so any view class placed at their IDs satisfies the
     * lookup without a cast failure.
     */
    @NonNull
    public final View vPropertyLineOne;

    @NonNull
    public final View vPropertyLineTwo;

    @NonNull
    public final View vSceneLine;

    @NonNull
    public final View vTrolley;

    /**
     * Private, so bind is the only way to get an instance and every instance comes from a full,
     * successful lookup. Twelve LinearLayout and twelve TextView parameters sit next to others of
     * the same type. If two were swapped here or in bind's call, the code would still compile but
     * the fields would point at the wrong views, so the parameter order and the argument order
     * must be kept in step.
     */
    private PurseCommodityDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clyOldPrice, @NonNull NetworkErrorView flErrorNet,
            @NonNull AppCompatImageView ivBBeansIcon, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivBonEnergyIcon,
            @NonNull AppCompatImageView ivCampaignIcon,
            @NonNull AppCompatImageView ivCommodityIcon, @NonNull AppCompatImageView ivVip,
            @NonNull LinearLayout llyAvailableLogo, @NonNull LinearLayout llyBottom,
            @NonNull LinearLayout llyConsumeLogo, @NonNull LinearLayout llyDiyLogo,
            @NonNull LinearLayout llyFitment, @NonNull LinearLayout llyGuest,
            @NonNull LinearLayout llyLogo, @NonNull LinearLayout llyPrice,
            @NonNull LinearLayout llyProperty, @NonNull LinearLayout llyScene,
            @NonNull LinearLayout llySpace, @NonNull LinearLayout llyTagBg,
            @NonNull NestedScrollView nsvContent, @NonNull RelativeLayout rlyRoot,
            @NonNull RecyclerView rvPresentWord, @NonNull TextView tvAuthor,
            @NonNull TextView tvCampaignText, @NonNull TextView tvCampaignTime,
            @NonNull TextView tvDescription, @NonNull TextView tvGoodsName,
            @NonNull TextView tvOldPrice, @NonNull TextView tvPay, @NonNull TextView tvPresent,
            @NonNull TextView tvPresentFromAssets, @NonNull TextView tvPrice,
            @NonNull TextView tvSpace, @NonNull TextView tvStatus, @NonNull View vPropertyLineOne,
            @NonNull View vPropertyLineTwo, @NonNull View vSceneLine, @NonNull View vTrolley) {
        // Plain field stores with no checks; the nulls have already been ruled out in bind.
        this.rootView = rootView;
        this.clyOldPrice = clyOldPrice;
        this.flErrorNet = flErrorNet;
        this.ivBBeansIcon = ivBBeansIcon;
        this.ivBack = ivBack;
        this.ivBonEnergyIcon = ivBonEnergyIcon;
        this.ivCampaignIcon = ivCampaignIcon;
        this.ivCommodityIcon = ivCommodityIcon;
        this.ivVip = ivVip;
        this.llyAvailableLogo = llyAvailableLogo;
        this.llyBottom = llyBottom;
        this.llyConsumeLogo = llyConsumeLogo;
        this.llyDiyLogo = llyDiyLogo;
        this.llyFitment = llyFitment;
        this.llyGuest = llyGuest;
        this.llyLogo = llyLogo;
        this.llyPrice = llyPrice;
        this.llyProperty = llyProperty;
        this.llyScene = llyScene;
        this.llySpace = llySpace;
        this.llyTagBg = llyTagBg;
        this.nsvContent = nsvContent;
        this.rlyRoot = rlyRoot;
        this.rvPresentWord = rvPresentWord;
        this.tvAuthor = tvAuthor;
        this.tvCampaignText = tvCampaignText;
        this.tvCampaignTime = tvCampaignTime;
        this.tvDescription = tvDescription;
        this.tvGoodsName = tvGoodsName;
        this.tvOldPrice = tvOldPrice;
        this.tvPay = tvPay;
        this.tvPresent = tvPresent;
        this.tvPresentFromAssets = tvPresentFromAssets;
        this.tvPrice = tvPrice;
        this.tvSpace = tvSpace;
        this.tvStatus = tvStatus;
        this.vPropertyLineOne = vPropertyLineOne;
        this.vPropertyLineTwo = vPropertyLineTwo;
        this.vSceneLine = vSceneLine;
        this.vTrolley = vTrolley;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, because bind only builds an
     * instance after casting the root to that class.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: it passes a null parent and no attach. With no parent, the inflater cannot
     * generate layout params for the root, so the root's layout attributes from the XML are not
     * applied until a caller adds it to a container.
     */
    @NonNull
    public static PurseCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when attachToParent is true. The parent
        // only supplies layout params here, so the inflater returns the layout's own root rather
        // than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.purse_commodity_details, parent, false)
                ;
        // Attaching is done by hand after inflation. A caller passing true must also pass a
        // non-null parent; with null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The parent, if any, already holds the root when the lookups run.
        return bind(root)
                ;
    }

    /**
     * Precondition: rootView must be a RelativeLayout whose tree holds every ID listed below, with
     * a matching view type for each.
     */
    @NonNull
    public static PurseCommodityDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still holds the failing ID,
        // which the error message after the block reads.
        int id;
        // A labelled block stands in for a helper method: any break jumps past the return straight
        // to the throw at the end. The label and the later String local share the name missingId,
        // which Java allows because labels live in a separate namespace.
        missingId: {
            id = R.id.cly_oldPrice;
            // findChildViewById searches the views under rootView for the ID, and its result is
            // assigned to a typed local. A view of the wrong class at that ID therefore fails here
            // with a ClassCastException rather than with the missing-ID message.
            ConstraintLayout clyOldPrice = ViewBindings.findChildViewById(rootView, id)
                    ;
            // The first missing view ends the search. For example, if both lly_bottom and tv_pay
            // are absent, the exception names lly_bottom because it is checked earlier.
            if (clyOldPrice == null) {
                break missingId;
            }

            id = R.id.fl_error_net;
            NetworkErrorView flErrorNet = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (flErrorNet == null) {
                break missingId;
            }

            id = R.id.iv_bBeansIcon;
            AppCompatImageView ivBBeansIcon = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (ivBBeansIcon == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bonEnergyIcon;
            AppCompatImageView ivBonEnergyIcon = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (ivBonEnergyIcon == null) {
                break missingId;
            }

            id = R.id.iv_campaignIcon;
            AppCompatImageView ivCampaignIcon = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (ivCampaignIcon == null) {
                break missingId;
            }

            id = R.id.iv_commodityIcon;
            AppCompatImageView ivCommodityIcon = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (ivCommodityIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.lly_availableLogo;
            LinearLayout llyAvailableLogo = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyAvailableLogo == null) {
                break missingId;
            }

            id = R.id.lly_bottom;
            LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyBottom == null) {
                break missingId;
            }

            id = R.id.lly_consumeLogo;
            LinearLayout llyConsumeLogo = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyConsumeLogo == null) {
                break missingId;
            }

            id = R.id.lly_diyLogo;
            LinearLayout llyDiyLogo = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyDiyLogo == null) {
                break missingId;
            }

            id = R.id.lly_fitment;
            LinearLayout llyFitment = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyFitment == null) {
                break missingId;
            }

            id = R.id.lly_guest;
            LinearLayout llyGuest = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyGuest == null) {
                break missingId;
            }

            id = R.id.lly_logo;
            LinearLayout llyLogo = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyLogo == null) {
                break missingId;
            }

            id = R.id.lly_price;
            LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyPrice == null) {
                break missingId;
            }

            id = R.id.lly_property;
            LinearLayout llyProperty = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyProperty == null) {
                break missingId;
            }

            id = R.id.lly_scene;
            LinearLayout llyScene = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyScene == null) {
                break missingId;
            }

            id = R.id.lly_space;
            LinearLayout llySpace = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llySpace == null) {
                break missingId;
            }

            id = R.id.lly_tagBg;
            LinearLayout llyTagBg = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyTagBg == null) {
                break missingId;
            }

            // The NestedScrollView is found like any other child. bind does not check how the
            // views are nested, only that each ID exists somewhere under the root.
            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (nsvContent == null) {
                break missingId;
            }

            // A cast, not a lookup, and id is not updated for it. If the root is not a
            // RelativeLayout, this line throws a ClassCastException instead of the
            // NullPointerException built from id.
            RelativeLayout rlyRoot = (RelativeLayout) rootView;

            id = R.id.rv_presentWord;
            RecyclerView rvPresentWord = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (rvPresentWord == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_campaignText;
            TextView tvCampaignText = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvCampaignText == null) {
                break missingId;
            }

            id = R.id.tv_campaignTime;
            TextView tvCampaignTime = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvCampaignTime == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_goodsName;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_oldPrice;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_present;
            TextView tvPresent = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvPresent == null) {
                break missingId;
            }

            id = R.id.tv_present_from_assets;
            TextView tvPresentFromAssets = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvPresentFromAssets == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_space;
            TextView tvSpace = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvSpace == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.v_propertyLineOne;
            View vPropertyLineOne = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (vPropertyLineOne == null) {
                break missingId;
            }

            id = R.id.v_propertyLineTwo;
            View vPropertyLineTwo = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (vPropertyLineTwo == null) {
                break missingId;
            }

            id = R.id.v_sceneLine;
            View vSceneLine = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (vSceneLine == null) {
                break missingId;
            }

            // Last lookup: v_trolley is reported as missing only when every earlier ID was found.
            id = R.id.v_trolley;
            View vTrolley = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (vTrolley == null) {
                break missingId;
            }

            // Every local is non-null at this point. The second cast of rootView repeats the one
            // used for rlyRoot, so both constructor arguments are the same object.
            return new PurseCommodityDetailsBinding((RelativeLayout) rootView, clyOldPrice,
                    flErrorNet, ivBBeansIcon, ivBack, ivBonEnergyIcon, ivCampaignIcon,
                    ivCommodityIcon, ivVip, llyAvailableLogo, llyBottom, llyConsumeLogo,
                    llyDiyLogo, llyFitment, llyGuest, llyLogo, llyPrice, llyProperty, llyScene,
                    llySpace, llyTagBg, nsvContent, rlyRoot, rvPresentWord, tvAuthor,
                    tvCampaignText, tvCampaignTime, tvDescription, tvGoodsName, tvOldPrice, tvPay,
                    tvPresent, tvPresentFromAssets, tvPrice, tvSpace, tvStatus, vPropertyLineOne,
                    vPropertyLineTwo, vSceneLine, vTrolley);
        }
        // Turns the failing integer ID into its full resource name, of the form package:id/entry,
        // so the message shows a readable name such as id/tv_pay instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
