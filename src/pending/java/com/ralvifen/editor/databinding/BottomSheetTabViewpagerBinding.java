/*
 * Binds the bottom_sheet_tab_viewpager layout: bind finds a RelativeLayout, a TabLayout and a
 * ViewPager2 by id, in that order, and either builds the binding or throws naming the first id
 * that returned null. inflate produces the tree and delegates to bind.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetTabViewpagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final ViewPager2 viewpager2;

    public BottomSheetTabViewpagerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content, @NonNull TabLayout tablayout,
            @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.content = content;
        this.tablayout = tablayout;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTabViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps parent for layout params only; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.bottom_sheet_tab_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTabViewpagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The content field is bound from bg_sticker_cd, so renaming that id in the layout
            // breaks this lookup.
            id = R.id.bg_sticker_cd;
            // findViewById casts to the target type, so a view with this id but another class
            // throws ClassCastException rather than reaching the null check.
            RelativeLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tablayout;
            TabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout for this cast to succeed.
            return new BottomSheetTabViewpagerBinding((RelativeLayout) rootView, content, tablayout,
                    viewpager2);
        }
        // Holds the id of whichever of the three lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
