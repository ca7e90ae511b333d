/*
 * Holds typed references to the views of a payment-confirmation dialog layout. The inflate
 * overloads build the view tree and pass its root to bind, which looks up five required children
 * by id and hands them to the private constructor, so every instance comes from bind. The root
 * must be a LinearLayout. If any lookup comes back empty, no binding is built and bind throws,
 * naming the id that was missing.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseDialogConfirmPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llyBBeans;

    @NonNull
    public final TextView tvBBeansPrice;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor only stores its arguments and does no checks; that is why bind confirms each
     * view exists before calling it.
     */
    private PurseDialogConfirmPaymentBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout llyBBeans,
                                             @NonNull TextView tvBBeansPrice,
                                             @NonNull TextView tvClose,
                                             @NonNull TextView tvSure,
                                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llyBBeans = llyBBeans;
        this.tvBBeansPrice = tvBBeansPrice;
        this.tvClose = tvClose;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root stays detached, and the caller
        // decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater take layout params from
        // parent and still return the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.purse_dialog_confirm_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurseDialogConfirmPaymentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labeled block lets each failed lookup skip the constructor and fall through to the
        // shared error path after it.
        missingId: {
            id = R.id.lly_bBeans;
            // findChildViewById searches the root's children and their descendants. Lookups run in
            // a fixed order, so when several views are missing the first one in that order is
            // reported; for example, with tv_close and tv_title both gone, the message names
            // tv_close.
            LinearLayout llyBBeans = ViewBindings.findChildViewById(rootView, id);
            if (llyBBeans == null) {
                break missingId;
            }

            id = R.id.tv_bBeansPrice;
            TextView tvBBeansPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBBeansPrice == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This point is reached only after all five lookups have returned views, and the cast
            // requires the root to be a LinearLayout.
            return new PurseDialogConfirmPaymentBinding((LinearLayout) rootView, llyBBeans,
                    tvBBeansPrice, tvClose, tvSure, tvTitle);
        }
        // getResourceName turns the int id into its full name in package:type/entry form, so the
        // exception names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
