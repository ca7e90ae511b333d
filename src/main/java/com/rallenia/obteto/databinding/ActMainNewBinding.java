/*
 * Binds the act_main_new layout to typed fields for a FrameLayout layer, a FragmentContainerView
 * and a MainBottomNavigation. inflate reads the layout unattached, optionally adds it to the
 * parent and then calls bind. bind checks each required child by id in order and throws a
 * NullPointerException naming the first one absent. getRoot and layoutRootView refer to the same
 * FrameLayout root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.MainBottomNavigation;

public final class ActMainNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flMainOperationLayer;

    @NonNull
    public final FrameLayout layoutRootView;

    @NonNull
    public final FragmentContainerView mtpvTab;

    @NonNull
    public final MainBottomNavigation navigationTab;

    @NonNull
    public static ActMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMainNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, not the parent, so bind
        // receives the view it expects.
        View root = inflater.inflate(R.layout.act_main_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ActMainNewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flMainOperationLayer, @NonNull FrameLayout layoutRootView,
            @NonNull FragmentContainerView mtpvTab, @NonNull MainBottomNavigation navigationTab) {
        this.rootView = rootView;
        this.flMainOperationLayer = flMainOperationLayer;
        this.layoutRootView = layoutRootView;
        this.mtpvTab = mtpvTab;
        this.navigationTab = navigationTab;
    }

    @NonNull
    public static ActMainNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.flMainOperationLayer;
            FrameLayout flMainOperationLayer = ViewBindings.findChildViewById(rootView, id);
            if (flMainOperationLayer == null) {
                break missingId;
            }

            // layoutRootView is the root view itself, so unlike the other fields it needs no
            // lookup and can never be missing. The cast throws if the layout's root is not a
            // FrameLayout.
            FrameLayout layoutRootView = (FrameLayout) rootView;

            id = R.id.mtpvTab;
            FragmentContainerView mtpvTab = ViewBindings.findChildViewById(rootView, id);
            if (mtpvTab == null) {
                break missingId;
            }

            id = R.id.navigationTab;
            MainBottomNavigation navigationTab = ViewBindings.findChildViewById(rootView, id);
            if (navigationTab == null) {
                break missingId;
            }

            return new ActMainNewBinding((FrameLayout) rootView, flMainOperationLayer,
                    layoutRootView, mtpvTab, navigationTab);
        }
        // id still holds the last id tried, for example navigationTab when the first two lookups
        // succeed, and getResourceName turns it into the resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
