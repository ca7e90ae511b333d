/*
 * Binds the fragment_tab_main layout, whose FrameLayout root contains two image views, a TabLayout
 * and a ViewPager2, to typed fields. bind casts the root first, then looks up the four child IDs
 * in order and throws with the name of the first one missing. inflate builds the tree and defers
 * to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The same object as root; bind passes one reference for both fields.
     */
    @NonNull
    public final FrameLayout rootAlias;

    @NonNull
    public final ImageView friendImage;

    @NonNull
    public final ImageView messageImage;

    @NonNull
    public final TabLayout mainTabLayout;

    @NonNull
    public final ViewPager2 mainTabViewPager;

    public FragmentTabMainBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootAlias,
            @NonNull ImageView friendImage, @NonNull ImageView messageImage,
            @NonNull TabLayout mainTabLayout, @NonNull ViewPager2 mainTabViewPager) {
        this.root = root;
        this.rootAlias = rootAlias;
        this.friendImage = friendImage;
        this.messageImage = messageImage;
        this.mainTabLayout = mainTabLayout;
        this.mainTabViewPager = mainTabViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the root is not attached and gets no layout params from a container.
     */
    @NonNull
    public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching, if requested, is done by the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tab_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting before any lookup means a root that is not a FrameLayout fails with
            // ClassCastException and never reaches the missing-ID message.
            FrameLayout rootAlias = (FrameLayout) rootView;
            // If imageFriend is absent the block exits at once and the message names imageFriend,
            // whatever else is missing.
            id = R.id.imageFriend;
            ImageView imageFriend = (ImageView) rootView.findViewById(id);
            if (imageFriend == null) {
                break missingId;
            }

            id = R.id.imageMessage;
            ImageView imageMessage = (ImageView) rootView.findViewById(id);
            if (imageMessage == null) {
                break missingId;
            }

            id = R.id.mainTabLayout;
            TabLayout mainTabLayout = (TabLayout) rootView.findViewById(id);
            if (mainTabLayout == null) {
                break missingId;
            }

            id = R.id.mainTabViewPager;
            ViewPager2 mainTabViewPager = (ViewPager2) rootView.findViewById(id);
            if (mainTabViewPager == null) {
                break missingId;
            }

            // rootAlias is passed for both root and rootAlias, so the two fields are always
            // identical.
            return new FragmentTabMainBinding(rootAlias, rootAlias, imageFriend,
                    imageMessage, mainTabLayout, mainTabViewPager);
        }
        // Reports the name of the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
