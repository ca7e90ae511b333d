/*
 * Binds the purse_layout_assets_tab layout: a ConstraintLayout root holding a tab-name TextView
 * and a red-badge View. Both inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and then pass the root to bind. bind looks up each child by ID before it builds
 * the immutable binding.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseLayoutAssetsTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTabName;

    @NonNull
    public final View vAssetsRedbadge;

    @NonNull
    public static PurseLayoutAssetsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseLayoutAssetsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view below means the parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.purse_layout_assets_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private PurseLayoutAssetsTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName,
                                        @NonNull View vAssetsRedbadge) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
        this.vAssetsRedbadge = vAssetsRedbadge;
    }

    @NonNull
    public static PurseLayoutAssetsTabBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break from this labeled block leaves id
        // holding the first child that was not found. The name of that ID is then reported.
        missingId: {
            id = R.id.tvTabName;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            id = R.id.vAssetsRedbadge;
            View vAssetsRedbadge = ViewBindings.findChildViewById(rootView, id);
            if (vAssetsRedbadge == null) {
                break missingId;
            }

            return new PurseLayoutAssetsTabBinding((ConstraintLayout) rootView, tvTabName, vAssetsRedbadge);
        }
        // Reached only through a break. It turns the numeric ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
