/*
 * Binds the recommend dialog layout, rooted in a ConstraintLayout, to a Banner view, a back image
 * and a Material TabLayout. bind resolves the three ids in order and throws on the first missing
 * one. The inflate overloads build the tree and delegate to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;
import com.youth.banner.Banner;

public final class DialogRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is typed as com.youth.banner.Banner, so a view of another class under
     * banner_banner fails with ClassCastException in bind.
     */
    @NonNull
    public final Banner bannerBanner;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TabLayout tablayout;

    private DialogRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerBanner,
            @NonNull AppCompatImageView ivBack, @NonNull TabLayout tablayout) {
        this.rootView = rootView;
        this.bannerBanner = bannerBanner;
        this.ivBack = ivBack;
        this.tablayout = tablayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This id is checked first, so it is reported when several ids are absent. For
            // example, missing banner_banner and tablayout gives a message about banner_banner
            // only.
            id = R.id.banner_banner;
            Banner bannerBanner = ViewBindings.findChildViewById(rootView, id);
            if (bannerBanner == null) {
                break missingId;
            }
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }
            // The root is cast only after all three lookups succeed; a root of another type throws
            // ClassCastException here.
            return new DialogRecommendBinding((ConstraintLayout) rootView, bannerBanner, ivBack,
                    tablayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the returned root as the ConstraintLayout. Attaching, when
        // asked for, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
