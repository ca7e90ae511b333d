/*
 * Binds the activity_letsbon_list layout, whose root must be a LinearLayout, to typed fields.
 * Inflating through either inflate method ends in bind, and bind can also wrap an existing tree.
 * It looks up eleven child views in a fixed order and throws at the first one that is absent,
 * naming its id. Only a tree holding all eleven produces a binding, whose final fields then stay
 * fixed to that tree.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingRoot;

public final class ActivityLetsbonListBinding implements BindingRoot {
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final MaterialButton backButton;

@NonNull
public final AppCompatImageView emptyImage;

@NonNull
public final AppCompatImageView titleIcon;

@NonNull
public final SmartRefreshLayout refreshLayout;

@NonNull
public final LinearLayout emptyLayout;

@NonNull
public final LinearLayout titleLayout;

@NonNull
public final View maskView;

@NonNull
public final RelativeLayout titleBar;

@NonNull
public final RecyclerView bonListView;

@NonNull
public final TextView emptyText;

@NonNull
public final TextView titleText;

/**
 * Accepts the views unchecked; bind is what guarantees each one exists, so callers outside bind
 * must pass non-null views.
 */
public ActivityLetsbonListBinding(@NonNull LinearLayout rootLayout,
        @NonNull MaterialButton backButton, @NonNull AppCompatImageView emptyImage,
        @NonNull AppCompatImageView titleIcon, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull LinearLayout emptyLayout, @NonNull LinearLayout titleLayout,
        @NonNull View maskView, @NonNull RelativeLayout titleBar,
        @NonNull RecyclerView bonListView, @NonNull TextView emptyText,
        @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.emptyImage = emptyImage;
    this.titleIcon = titleIcon;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.maskView = maskView;
    this.titleBar = titleBar;
    this.bonListView = bonListView;
    this.emptyText = emptyText;
    this.titleText = titleText;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootLayout;
}

@NonNull
public static ActivityLetsbonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityLetsbonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. Attachment is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_letsbon_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityLetsbonListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the throw. For
    // example, when ll_title is missing, id was set to ll_title just before its lookup returned
    // null, so that id is the one reported.
    missingId: {
        id = R.id.btn_back;
        MaterialButton backButton = rootView.findViewById(id);
        if (backButton == null) {
            break missingId;
        }

        id = R.id.iv_empty;
        AppCompatImageView emptyImage = rootView.findViewById(id);
        if (emptyImage == null) {
            break missingId;
        }

        id = R.id.iv_title_icon;
        AppCompatImageView titleIcon = rootView.findViewById(id);
        if (titleIcon == null) {
            break missingId;
        }

        id = R.id.layout_srl;
        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
        if (refreshLayout == null) {
            break missingId;
        }

        id = R.id.ll_empty_layout;
        LinearLayout emptyLayout = rootView.findViewById(id);
        if (emptyLayout == null) {
            break missingId;
        }

        id = R.id.ll_title;
        LinearLayout titleLayout = rootView.findViewById(id);
        if (titleLayout == null) {
            break missingId;
        }

        // maskView is typed as plain View, so any widget carrying the mask id passes; this lookup
        // checks only that the id exists in the tree.
        id = R.id.mask;
        View maskView = rootView.findViewById(id);
        if (maskView == null) {
            break missingId;
        }

        id = R.id.rl_title;
        RelativeLayout titleBar = rootView.findViewById(id);
        if (titleBar == null) {
            break missingId;
        }

        // Lookups run top-down in this order, so when several ids are missing only the earliest
        // one in this sequence is reported.
        id = R.id.rv_bon_list;
        RecyclerView bonListView = rootView.findViewById(id);
        if (bonListView == null) {
            break missingId;
        }

        id = R.id.tv_empty;
        TextView emptyText = rootView.findViewById(id);
        if (emptyText == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            break missingId;
        }

        // Casting rootView to LinearLayout means a tree with another root type throws
        // ClassCastException here, after all children were found.
        return new ActivityLetsbonListBinding((LinearLayout) rootView, backButton, emptyImage,
                titleIcon, refreshLayout, emptyLayout, titleLayout, maskView, titleBar,
                bonListView, emptyText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
