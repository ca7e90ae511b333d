/*
 * Holds typed references to a recharge dialog layout with a LinearLayout root, a RecyclerView, and
 * several text and container views. inflate creates the tree and delegates to bind. bind looks up
 * eight children by id, takes llyRoot from the root, and constructs the binding only once all
 * eight lookups succeed. A missing view makes bind throw and name its id. bind only finds the
 * RecyclerView; it sets no adapter or layout manager on it.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseDialogQuickRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flyTrolley;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llyContent;

    /**
     * bind sets llyRoot to the root view itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llyRoot;

    @NonNull
    public final RecyclerView rvMeal;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvNeed;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor only assigns; bind has already confirmed that every argument is non-null.
     */
    private PurseDialogQuickRechargeBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout flyTrolley,
                                            @NonNull AppCompatImageView ivLogo,
                                            @NonNull LinearLayout llyContent,
                                            @NonNull LinearLayout llyRoot,
                                            @NonNull RecyclerView rvMeal,
                                            @NonNull TextView tvBalance,
                                            @NonNull TextView tvNeed,
                                            @NonNull TextView tvPay,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flyTrolley = flyTrolley;
        this.ivLogo = ivLogo;
        this.llyContent = llyContent;
        this.llyRoot = llyRoot;
        this.rvMeal = rvMeal;
        this.tvBalance = tvBalance;
        this.tvNeed = tvNeed;
        this.tvPay = tvPay;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so the call returns the layout root; adding it to parent is done
        // separately when requested.
        View root = inflater.inflate(R.layout.purse_dialog_quick_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurseDialogQuickRechargeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup jumps to the shared error path below, with id set to the view that
        // was missing.
        missingId: {
            id = R.id.fly_trolley;
            FrameLayout flyTrolley = ViewBindings.findChildViewById(rootView, id);
            if (flyTrolley == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Lookups run in a fixed order; for example, if lly_content and tv_pay are both
            // missing, only lly_content is reported.
            id = R.id.lly_content;
            LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
            if (llyContent == null) {
                break missingId;
            }

            // This cast is reached after three successful lookups. A root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-id exception.
            LinearLayout llyRoot = (LinearLayout) rootView;

            id = R.id.rv_meal;
            // The RecyclerView must be declared under this id as a RecyclerView or a subclass of
            // it.
            RecyclerView rvMeal = ViewBindings.findChildViewById(rootView, id);
            if (rvMeal == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_need;
            TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
            if (tvNeed == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // The final lookup; passing it means all eight ids were found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root appears twice, as rootView and as llyRoot, matching the assignment above.
            return new PurseDialogQuickRechargeBinding((LinearLayout) rootView, flyTrolley, ivLogo,
                    llyContent, llyRoot, rvMeal, tvBalance, tvNeed, tvPay, tvTitle);
        }
        // The failing id is turned into its full resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
