/*
 * Binds the shopping-cart dialog layout, including its goods list, network error view and a bottom
 * bar with balance, total and pay text, into typed fields. inflate creates the view tree and hands
 * its root to bind. bind checks nine ids in order and builds the instance only if all are present.
 * The root LinearLayout is stored under both rootView and rootContainer.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;
import com.ralvifen.local.widget.NetworkErrorView;

import unnamed.pp;

public final class PurseDialogShoppingCartBinding implements pp {
    public final LinearLayout rootView;

    /**
     * Typed as NetworkErrorView, so the view with id fl_error_net must be that class. A view of a
     * different class fails at the assignment with ClassCastException rather than at the null
     * check.
     */
    public final NetworkErrorView flErrorNet;

    public final FrameLayout flyTrolley;

    public final LinearLayout llyBalance;

    /**
     * Same instance as rootView, taken from the root in bind and not from an id lookup.
     */
    public final LinearLayout rootContainer;

    public final RelativeLayout rlyBottom;

    public final RelativeLayout rlyContent;

    public final RecyclerView rvGoodsList;

    public final TextView tvBalance;

    public final TextView tvPay;

    public final TextView tvTotal;

    /**
     * No validation happens here; the values are stored exactly as passed.
     */
    public PurseDialogShoppingCartBinding(LinearLayout rootView,
                                          NetworkErrorView flErrorNet, FrameLayout flyTrolley,
                                          LinearLayout llyBalance, LinearLayout rootContainer,
                                          RelativeLayout rlyBottom, RelativeLayout rlyContent,
                                          RecyclerView rvGoodsList, TextView tvBalance,
                                          TextView tvPay, TextView tvTotal) {
        this.rootView = rootView;
        this.flErrorNet = flErrorNet;
        this.flyTrolley = flyTrolley;
        this.llyBalance = llyBalance;
        this.rootContainer = rootContainer;
        this.rlyBottom = rlyBottom;
        this.rlyContent = rlyContent;
        this.rvGoodsList = rvGoodsList;
        this.tvBalance = tvBalance;
        this.tvPay = tvPay;
        this.tvTotal = tvTotal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PurseDialogShoppingCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the root is attached
     * afterwards with parent.addView.
     */
    public static PurseDialogShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.purse_dialog_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored in id before its lookup. A failure at rv_goodsList, for example, reports
     * rv_goodsList even though the earlier views were found.
     */
    public static PurseDialogShoppingCartBinding bind(View rootView) {
        int id = R$id.fl_error_net;
        // Leaving the block early reports the id of the first missing view
        missingId: {
            NetworkErrorView flErrorNet = rootView.findViewById(id);
            if (flErrorNet == null) {
                break missingId;
            }

            id = R$id.fly_trolley;
            FrameLayout flyTrolley = rootView.findViewById(id);
            if (flyTrolley == null) {
                break missingId;
            }

            id = R$id.lly_balance;
            LinearLayout llyBalance = rootView.findViewById(id);
            if (llyBalance == null) {
                break missingId;
            }

            // The cast comes before rly_bottom is checked. A root that is not a LinearLayout
            // therefore raises ClassCastException once the first three lookups succeed.
            LinearLayout rootContainer = (LinearLayout) rootView;
            id = R$id.rly_bottom;
            RelativeLayout rlyBottom = rootView.findViewById(id);
            if (rlyBottom == null) {
                break missingId;
            }

            id = R$id.rly_content;
            RelativeLayout rlyContent = rootView.findViewById(id);
            if (rlyContent == null) {
                break missingId;
            }

            id = R$id.rv_goodsList;
            RecyclerView rvGoodsList = rootView.findViewById(id);
            if (rvGoodsList == null) {
                break missingId;
            }

            id = R$id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R$id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R$id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The arguments follow the constructor order, and rootContainer fills both the root
            // slot and the rootContainer slot.
            return new PurseDialogShoppingCartBinding(rootContainer, flErrorNet, flyTrolley,
                    llyBalance, rootContainer, rlyBottom, rlyContent, rvGoodsList, tvBalance, tvPay,
                    tvTotal);
        }
        // Thrown only after a break. The resource name replaces the bare integer in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
