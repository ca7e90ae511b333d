/*
 * Gives typed access to the views of the activity_current_interact layout. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required child by id in a
 * fixed order and passes the results to the constructor; getRoot returns that same root. If any
 * looked-up id is absent, bind throws rather than returning a partial binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCurrentInteractBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final SmartRefreshLayout interactRefreshLayout;

    @NonNull
    public final RecyclerView interactRecyclerView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView gotoHistoryText;

    /**
     * Arguments arrive from bind in lookup order; rootView must be the top of the inflated tree
     * because getRoot returns it unchanged.
     */
    public ActivityCurrentInteractBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton backButton,
            @NonNull SmartRefreshLayout interactRefreshLayout,
            @NonNull IncludeNetErrorLayoutBinding interactionErrorLayout,
            @NonNull RecyclerView interactRecyclerView, @NonNull RelativeLayout titleLayout,
            @NonNull TextView gotoHistoryText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.interactRefreshLayout = interactRefreshLayout;
        this.interactRecyclerView = interactRecyclerView;
        this.titleLayout = titleLayout;
        this.gotoHistoryText = gotoHistoryText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurrentInteractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrentInteractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent;
        // the parent only supplies layout params, and attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_current_interact, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrentInteractBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // A null lookup breaks out of this block to the throw below; only a full set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.btn_back;
            MaterialButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.interact_refresh_layout;
            SmartRefreshLayout interactRefreshLayout = rootView.findViewById(id);
            if (interactRefreshLayout == null) {
                break missingId;
            }

            id = R.id.interaction_error_layout;
            View interactionErrorLayout = rootView.findViewById(id);
            if (interactionErrorLayout == null) {
                break missingId;
            }
            // The error layout gets its own nested binding, made from the found view before the
            // later lookups run.
            IncludeNetErrorLayoutBinding interactionErrorLayoutBinding = IncludeNetErrorLayoutBinding.bind(interactionErrorLayout);

            id = R.id.rc_interact;
            RecyclerView interactRecyclerView = rootView.findViewById(id);
            if (interactRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_goto_history;
            TextView gotoHistoryText = rootView.findViewById(id);
            if (gotoHistoryText == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a RelativeLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityCurrentInteractBinding((RelativeLayout) rootView, backButton,
                    interactRefreshLayout, interactionErrorLayoutBinding, interactRecyclerView,
                    titleLayout, gotoHistoryText);
        }
        // Only the first absent id is reported: with both btn_back and rc_interact missing, the
        // message names btn_back, because the block is left at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
