/*
 * Wraps the layout_buzz_battery_detail layout: a ConstraintLayout root holding a LinearLayout and
 * five TextViews, each exposed as a final field. The two inflate overloads create the tree and
 * funnel it into bind. bind looks up the six children by ID in a fixed order and throws, naming
 * the first one missing, or builds the holder. The class holds no state beyond those references,
 * and getRoot returns the same root that was passed to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutBuzzBatteryDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This LinearLayout is the only container among the exposed children; its own children are not
     * bound here and must be reached through it.
     */
    @NonNull
    public final LinearLayout llNavigation;

    @NonNull
    public final TextView tvActiveTime;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTodayLimit;

    private LayoutBuzzBatteryDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llNavigation, @NonNull TextView tvActiveTime,
            @NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvTitle,
            @NonNull TextView tvTodayLimit) {
        this.rootView = rootView;
        this.llNavigation = llNavigation;
        this.tvActiveTime = tvActiveTime;
        this.tvDesc = tvDesc;
        this.tvDistance = tvDistance;
        this.tvTitle = tvTitle;
        this.tvTodayLimit = tvTodayLimit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBuzzBatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching; callers must add the root
        // to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBuzzBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the layout root, and parent only
        // influences the root's LayoutParams.
        View root = inflater.inflate(R.layout.layout_buzz_battery_detail, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since it is used directly here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBuzzBatteryDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // The lookups go in declaration order; a break leaves id at the first missing view's
            // ID, which the lines after the block turn into a resource name.
            id = R.id.ll_navigation;
            LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
            if (llNavigation == null) {
                break missingId;
            }

            id = R.id.tv_activeTime;
            TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // Example: if every view up to tv_distance resolves but tv_title does not, id equals
            // R.id.tv_title, tv_todayLimit is never searched, and the message names tv_title.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_todayLimit;
            TextView tvTodayLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayLimit == null) {
                break missingId;
            }

            // Reaching this line means all six children exist; the only remaining failure is the
            // ConstraintLayout cast of the root.
            return new LayoutBuzzBatteryDetailBinding((ConstraintLayout) rootView, llNavigation,
                    tvActiveTime, tvDesc, tvDistance, tvTitle, tvTodayLimit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The throw is unchecked, so a layout missing any of these IDs fails at the inflate or
        // bind call rather than later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
