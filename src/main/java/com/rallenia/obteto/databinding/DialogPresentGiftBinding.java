/*
 * Binds the present-gift dialog layout, which has a LinearLayout root, to typed references for its
 * containers, gift list and two text views. bind looks up six ids in order and fills one more
 * field, llyRoot, by casting the root itself. The first absent id stops binding with an exception
 * naming it. The inflate overloads only build the tree, optionally attach it, and delegate to
 * bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogPresentGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flyTrolley;

    @NonNull
    public final LinearLayout llyBalance;

    @NonNull
    public final LinearLayout llyContent;

    /**
     * This is not a separate child: bind sets it to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout llyRoot;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvTitle;

    private DialogPresentGiftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flyTrolley,
            @NonNull LinearLayout llyBalance, @NonNull LinearLayout llyContent,
            @NonNull LinearLayout llyRoot, @NonNull RecyclerView rvGift,
            @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
        // All fields are final and set only here.
        this.rootView = rootView;
        this.flyTrolley = flyTrolley;
        this.llyBalance = llyBalance;
        this.llyContent = llyContent;
        this.llyRoot = llyRoot;
        this.rvGift = rvGift;
        this.tvBalance = tvBalance;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPresentGiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Six ids are checked in turn. For example, with fly_trolley and lly_balance found but
            // lly_content absent, id is left at R.id.lly_content and the message names it.
            id = R.id.fly_trolley;
            FrameLayout flyTrolley = ViewBindings.findChildViewById(rootView, id);
            if (flyTrolley == null) {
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
            // This is assigned between the lly_content and rv_gift lookups but can never lead to
            // the missing-view branch. A wrong root type throws ClassCastException instead.
            LinearLayout llyRoot = (LinearLayout) rootView;
            id = R.id.rv_gift;
            RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
            if (rvGift == null) {
                break missingId;
            }
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new DialogPresentGiftBinding((LinearLayout) rootView, flyTrolley, llyBalance,
                    llyContent, llyRoot, rvGift, tvBalance, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPresentGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPresentGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the inflated layout itself rather than parent.
        // That layout is what bind expects to cast to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_present_gift, parent, false);
        if (attachToParent) {
            // This needs a non-null parent; the overload with no parent always passes false.
            parent.addView(root);
        }
        return bind(root);
    }
}
