/*
 * Binds the purse_layout_asset_list_empty layout, whose root is a CommonEmptyView and which has no
 * child views to look up, so inflating it or binding an existing view returns that root already
 * typed.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.widget.CommonEmptyView;

public final class PurseLayoutAssetListEmptyBinding implements ViewBinding {
    @NonNull
    private final CommonEmptyView rootView;

    @NonNull
    public static PurseLayoutAssetListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseLayoutAssetListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, with the parent used only for its layout params,
        // and then added by hand. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.purse_layout_asset_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CommonEmptyView getRoot() {
        return rootView;
    }

    private PurseLayoutAssetListEmptyBinding(@NonNull CommonEmptyView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PurseLayoutAssetListEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a CommonEmptyView.
        return new PurseLayoutAssetListEmptyBinding((CommonEmptyView) rootView);
    }
}
