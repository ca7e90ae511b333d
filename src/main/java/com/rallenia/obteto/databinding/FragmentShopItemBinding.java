/*
 * Holds typed references to the fragment_shop_item layout's SmartRefreshLayout and goods
 * RecyclerView under a ConstraintLayout root. inflate builds the layout and passes the root to
 * bind, which finds both views by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentShopItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView shopGoodsList;

    public FragmentShopItemBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final SmartRefreshLayout refreshLayout,
            @NonNull final RecyclerView shopGoodsList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.shopGoodsList = shopGoodsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentShopItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's top view; a parent only supplies
        // layout parameters.
        final View root = inflater.inflate(R.layout.fragment_shop_item, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopItemBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // refreshLayout is checked first, so when both views are missing the error names
        // refreshLayout.
        missingId: {
            id = R.id.refreshLayout;
            final SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.shop_goods_list;
            final RecyclerView shopGoodsList = rootView.findViewById(id);
            if (shopGoodsList == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new FragmentShopItemBinding((ConstraintLayout) rootView, refreshLayout,
                    shopGoodsList);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
