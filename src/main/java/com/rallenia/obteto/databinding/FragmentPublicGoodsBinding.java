/*
 * Holds typed references to the views of the fragment_public_goods layout: a goods list, a menu
 * list, a content container, a network error view and a SmartRefreshLayout, under a RelativeLayout
 * root. It resolves the same ids as the private goods binding except goods_empty_content, which
 * this binding does not look up. inflate builds the layout and passes the root to bind. bind
 * checks five ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentPublicGoodsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final RecyclerView goodsMenuList;

    @NonNull
    public final LinearLayout goodsContent;

    @NonNull
    public final NetworkErrorView noNetContainer;

    /**
     * Found under the camel-case refreshLayout id, which must match the layout's spelling exactly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentPublicGoodsBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RecyclerView goodsList, @NonNull final RecyclerView goodsMenuList,
            @NonNull final LinearLayout goodsContent,
            @NonNull final NetworkErrorView noNetContainer,
            @NonNull final SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.goodsList = goodsList;
        this.goodsMenuList = goodsMenuList;
        this.goodsContent = goodsContent;
        this.noNetContainer = noNetContainer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPublicGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicGoodsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only lends layout parameters; attaching is done below, so inflate returns
        // this layout's top view.
        final View root = inflater.inflate(R.layout.fragment_public_goods, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicGoodsBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // Each lookup sets id first, so the break leaves id on the failing view; with
        // decor_goods_list found but no_net_container missing, the error names no_net_container.
        missingId: {
            id = R.id.decor_goods_list;
            final RecyclerView goodsList = rootView.findViewById(id);
            if (goodsList == null) {
                break missingId;
            }

            id = R.id.decor_goods_menu_list;
            final RecyclerView goodsMenuList = rootView.findViewById(id);
            if (goodsMenuList == null) {
                break missingId;
            }

            id = R.id.ll_goods_content;
            final LinearLayout goodsContent = rootView.findViewById(id);
            if (goodsContent == null) {
                break missingId;
            }

            id = R.id.no_net_container;
            final NetworkErrorView noNetContainer = rootView.findViewById(id);
            if (noNetContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            final SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentPublicGoodsBinding((RelativeLayout) rootView, goodsList,
                    goodsMenuList, goodsContent, noNetContainer, refreshLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
