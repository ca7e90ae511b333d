/*
 * Holds the visitor-log container fragment's TabLayout and ViewPager2, both found by id under a
 * ConstraintLayout root. inflate creates the hierarchy and hands it to bind, which returns a
 * binding only when both views exist and otherwise throws naming the missing id.
 */
package com.rallenia.obteto.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.business.R;

public final class FragmentVisitorLogContainerBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 vp2VisitorContainer;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentVisitorLogContainerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp2VisitorContainer) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vp2VisitorContainer = vp2VisitorContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVisitorLogContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVisitorLogContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it; attaching happens
        // through addView, and only when requested.
        View root = inflater.inflate(R.layout.fragment_visitor_log_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVisitorLogContainerBinding bind(@NonNull View rootView) {
        // Views are looked up in the order tabLayout then vp2VisitorContainer; id keeps whichever
        // was last tried, so if the tab bar is found but the pager is not, the message names
        // vp2VisitorContainer.
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.vp2VisitorContainer;
            ViewPager2 vp2VisitorContainer = ViewBindings.findChildViewById(rootView, id);
            if (vp2VisitorContainer != null) {
                // The cast assumes the layout's top element is a ConstraintLayout.
                return new FragmentVisitorLogContainerBinding((ConstraintLayout)rootView, tabLayout, vp2VisitorContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
