/*
 * Holds typed references to the views of the create_group_choose_viewpager layout, including its
 * tab strip, pager, confirm control and amount text. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each child by ID in a fixed order and fails fast if any is
 * absent. bind can also be called directly on a tree inflated elsewhere. All fields are final and
 * set once in the constructor, so a binding always refers to the tree it was built from.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class CreateGroupChooseViewpagerBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout acbConfirmBtn;

    public final RelativeLayout bgStickerCd;

    /**
     * Not looked up by ID: bind fills it by casting the root itself, so it names the same object
     * as rootView.
     */
    public final RelativeLayout rootLayout;

    public final View ivDivider;

    public final TextView remainingAmount;

    public final TabLayout tablayout;

    public final ViewPager2 viewPager2;

    public CreateGroupChooseViewpagerBinding(RelativeLayout rootView, LinearLayout acbConfirmBtn,
            RelativeLayout bgStickerCd, RelativeLayout rootLayout, View ivDivider,
            TextView remainingAmount, TabLayout tablayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.acbConfirmBtn = acbConfirmBtn;
        this.bgStickerCd = bgStickerCd;
        this.rootLayout = rootLayout;
        this.ivDivider = ivDivider;
        this.remainingAmount = remainingAmount;
        this.tablayout = tablayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CreateGroupChooseViewpagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateGroupChooseViewpagerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and any
        // adding happens below. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R$layout.create_group_choose_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateGroupChooseViewpagerBinding bind(View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one error path. Because id always
        // holds the last ID tried, the message names the first missing view in lookup order.
        missingId: {
            id = R$id.acb_confirm_btn;
            LinearLayout acbConfirmBtn = rootView.findViewById(id);
            if (acbConfirmBtn == null) {
                break missingId;
            }
            id = R$id.bg_sticker_cd;
            RelativeLayout bgStickerCd = rootView.findViewById(id);
            if (bgStickerCd == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, after the
            // first two lookups and before the remaining ones.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R$id.iv_divider;
            View ivDivider = rootView.findViewById(id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R$id.remaining_amount;
            TextView remainingAmount = rootView.findViewById(id);
            if (remainingAmount == null) {
                break missingId;
            }

            id = R$id.tablayout;
            TabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }

            id = R$id.viewPager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new CreateGroupChooseViewpagerBinding((RelativeLayout) rootView, acbConfirmBtn,
                    bgStickerCd, rootLayout, ivDivider, remainingAmount, tablayout, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
