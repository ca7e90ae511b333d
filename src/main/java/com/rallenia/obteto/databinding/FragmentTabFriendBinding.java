/*
 * Collects the views of the fragment_tab_friend layout into typed, non-null fields under a
 * LinearLayout root. An inflate overload builds the tree and hands its root to bind. bind checks
 * nine IDs in a fixed order and throws with the name of the first one it cannot find. The
 * constructor takes the found views in the same order as the fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.view.FriendPublishView;
import com.ralvifen.local.view.TimeSwitcher;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabFriendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as a plain View because its lookup applies no cast, so any view type under arrow_btn
     * is accepted.
     */
    @NonNull
    public final View arrowButton;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final FrameLayout emptyLayout;

    @NonNull
    public final NetworkErrorView netErrorLayout;

    @NonNull
    public final MaterialButton photoButton;

    @NonNull
    public final FriendPublishView publishLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TimeSwitcher timeSwitcher;

    /**
     * Assigns the views without checks; only bind guarantees that they are non-null.
     */
    public FragmentTabFriendBinding(@NonNull LinearLayout root, @NonNull View arrowButton,
            @NonNull ImageView emptyImage, @NonNull FrameLayout emptyLayout,
            @NonNull NetworkErrorView netErrorLayout, @NonNull MaterialButton photoButton,
            @NonNull FriendPublishView publishLayout, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TimeSwitcher timeSwitcher) {
        this.root = root;
        this.arrowButton = arrowButton;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.netErrorLayout = netErrorLayout;
        this.photoButton = photoButton;
        this.publishLayout = publishLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.timeSwitcher = timeSwitcher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given a container's layout
     * params.
     */
    @NonNull
    public static FragmentTabFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; any attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_tab_friend, parent, false);
        // Attaching requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabFriendBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it identifies exactly the ID that returned
        // null.
        int id;
        // A break anywhere in this block skips the return and goes straight to the throw.
        missingId: {
            id = R.id.arrow_btn;
            View arrowBtn = rootView.findViewById(id);
            if (arrowBtn == null) {
                break missingId;
            }

            id = R.id.empty_img;
            // A view of another type under empty_img would throw ClassCastException here rather
            // than be reported as missing.
            ImageView emptyImg = (ImageView) rootView.findViewById(id);
            if (emptyImg == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            FrameLayout emptyLayout = (FrameLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.net_error_layout;
            NetworkErrorView netErrorLayout = (NetworkErrorView) rootView.findViewById(id);
            if (netErrorLayout == null) {
                break missingId;
            }

            id = R.id.photo_btn;
            MaterialButton photoBtn = (MaterialButton) rootView.findViewById(id);
            if (photoBtn == null) {
                break missingId;
            }

            // These IDs are camel case while the ones above are snake case; each must match the
            // layout entry exactly as written.
            id = R.id.publishLayout;
            FriendPublishView publishLayout = (FriendPublishView) rootView.findViewById(id);
            if (publishLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.time_switcher;
            TimeSwitcher timeSwitcher = (TimeSwitcher) rootView.findViewById(id);
            if (timeSwitcher == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose top view is of another type
            // fails here after all lookups have succeeded.
            return new FragmentTabFriendBinding((LinearLayout) rootView, arrowBtn, emptyImg,
                    emptyLayout, netErrorLayout, photoBtn, publishLayout, recyclerView,
                    refreshLayout, timeSwitcher);
        }
        // Turns the last attempted ID into its resource name, e.g. a missing time_switcher is
        // reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
