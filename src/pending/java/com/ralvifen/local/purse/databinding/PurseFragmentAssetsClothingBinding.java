/*
 * Binds the clothing assets fragment layout: a RecyclerView, a SmartRefreshLayout and an
 * empty-state include that gets its own nested binding. inflate builds the tree and passes its
 * root to bind. bind finds rv, srl and v_empty in order, then binds v_empty through
 * PurseLayoutAssetListEmptyBinding.bind before it builds the instance.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.purse.R$id;
import com.ralvifen.local.purse.R$layout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.pp;

public final class PurseFragmentAssetsClothingBinding implements pp {
    public final FrameLayout rootView;

    public final RecyclerView rv;

    public final SmartRefreshLayout srl;

    /**
     * Holds a binding object built from the v_empty subtree, not the view itself.
     */
    public final PurseLayoutAssetListEmptyBinding vEmpty;

    public PurseFragmentAssetsClothingBinding(FrameLayout rootView, RecyclerView rv,
                                              SmartRefreshLayout srl, PurseLayoutAssetListEmptyBinding vEmpty) {
        this.rootView = rootView;
        this.rv = rv;
        this.srl = srl;
        this.vEmpty = vEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PurseFragmentAssetsClothingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. With attachToParent true, the root is added by addView, which
     * requires a non-null parent.
     */
    public static PurseFragmentAssetsClothingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.purse_fragment_assets_clothing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurseFragmentAssetsClothingBinding bind(View rootView) {
        int id = R$id.rv;
        // Leaving the block early reports the id of the first missing view
        missingId: {
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R$id.srl;
            SmartRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            // This lookup only proves that v_empty exists. The nested bind call that follows
            // applies whatever checks that class makes, and any exception it throws passes out of
            // this method unchanged.
            id = R$id.v_empty;
            View vEmpty = rootView.findViewById(id);
            if (vEmpty == null) {
                break missingId;
            }
            PurseLayoutAssetListEmptyBinding binding_vEmpty = PurseLayoutAssetListEmptyBinding.bind(vEmpty);

            // The root must be a FrameLayout for this cast to succeed.
            return new PurseFragmentAssetsClothingBinding((FrameLayout) rootView, rv, srl,
                    binding_vEmpty);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
