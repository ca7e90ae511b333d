/*
 * Holds typed references to the views of the fragment_private_goods layout: a goods list, a menu
 * list, a content container, a network error view and a SmartRefreshLayout under a RelativeLayout
 * root. inflate creates the layout and passes its root to bind, which looks up each view by id in
 * order. bind also hands the goods_empty_content view to IncludeGoodsEmptyLayoutBinding.bind, and
 * the constructor takes that nested binding as an argument. Any id that is not found makes bind
 * throw a NullPointerException naming it.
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

public final class FragmentPrivateGoodsBinding implements ViewBinding {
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

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentPrivateGoodsBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RecyclerView goodsList, @NonNull final RecyclerView goodsMenuList,
            @NonNull final IncludeGoodsEmptyLayoutBinding goodsEmptyContent,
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
    public static FragmentPrivateGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateGoodsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, if any, only supplies layout parameters; inflate returns this layout's own
        // top view, and attaching is done below.
        final View root = inflater.inflate(R.layout.fragment_private_goods, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateGoodsBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // id is reassigned before every lookup, so a break leaves it on the failing view; for
        // example, a missing decor_goods_menu_list is reported even if every later view exists.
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

            id = R.id.goods_empty_content;
            // Looked up as a plain View because its contents are bound separately by the call
            // below.
            final View goodsEmptyContent = rootView.findViewById(id);
            if (goodsEmptyContent == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null from
            // this lookup.
            final IncludeGoodsEmptyLayoutBinding binding =
                    IncludeGoodsEmptyLayoutBinding.bind(goodsEmptyContent);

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

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new FragmentPrivateGoodsBinding((RelativeLayout) rootView, goodsList,
                    goodsMenuList, binding, goodsContent, noNetContainer, refreshLayout);
        }
        // getResourceName yields the package:type/entry form of the id, so the message names the
        // exact layout id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
