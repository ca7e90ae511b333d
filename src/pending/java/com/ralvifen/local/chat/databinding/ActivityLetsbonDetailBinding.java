/*
 * Resolves the views of the activity_letsbon_detail layout, whose root must be a LinearLayout,
 * into typed final fields. The two inflate methods build the tree and pass it to bind, which is
 * also the entry point for a tree inflated elsewhere. bind resolves sixteen child views in a fixed
 * order, stops at the first id it cannot find and reports it, and constructs the binding only when
 * all sixteen exist. Fields are never reassigned, so one binding belongs to one inflated tree for
 * its whole life, and getRoot hands back the root that bind was given.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingRoot;

public final class ActivityLetsbonDetailBinding implements BindingRoot {
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final MaterialButton backButton;

@NonNull
public final ShapeableImageView locationPicture;

@NonNull
public final LinearLayout operateLayout;

@NonNull
public final LinearLayout titleLayout;

@NonNull
public final RecyclerView userListView;

@NonNull
public final SmartRefreshLayout refreshLayout;

@NonNull
public final TextView bonListText;

@NonNull
public final TextView endDayText;

@NonNull
public final TextView endTimeText;

@NonNull
public final TextView introductionText;

@NonNull
public final ShapeableImageView moreIcon;

@NonNull
public final TextView operateButton;

@NonNull
public final TextView publisherText;

@NonNull
public final TextView startDayText;

@NonNull
public final TextView startTimeText;

@NonNull
public final TextView titleText;

/**
 * No checks happen here; bind enforces the non-null rule for every parameter, so direct callers
 * must keep it themselves. The root passed in becomes what getRoot returns.
 */
public ActivityLetsbonDetailBinding(@NonNull LinearLayout rootLayout,
        @NonNull MaterialButton backButton, @NonNull ShapeableImageView locationPicture,
        @NonNull LinearLayout operateLayout, @NonNull LinearLayout titleLayout,
        @NonNull RecyclerView userListView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull TextView bonListText, @NonNull TextView endDayText,
        @NonNull TextView endTimeText, @NonNull TextView introductionText,
        @NonNull ShapeableImageView moreIcon, @NonNull TextView operateButton,
        @NonNull TextView publisherText, @NonNull TextView startDayText,
        @NonNull TextView startTimeText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.locationPicture = locationPicture;
    this.operateLayout = operateLayout;
    this.titleLayout = titleLayout;
    this.userListView = userListView;
    this.refreshLayout = refreshLayout;
    this.bonListText = bonListText;
    this.endDayText = endDayText;
    this.endTimeText = endTimeText;
    this.introductionText = introductionText;
    this.moreIcon = moreIcon;
    this.operateButton = operateButton;
    this.publisherText = publisherText;
    this.startDayText = startDayText;
    this.startTimeText = startTimeText;
    this.titleText = titleText;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootLayout;
}

@NonNull
public static ActivityLetsbonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityLetsbonDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached by addView below instead,
    // so a true flag needs a non-null parent or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_letsbon_detail, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityLetsbonDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A null from any lookup breaks out of this block with id still set to that lookup's id. If
    // rv_user_list is absent, the four views before it are found, id becomes rv_user_list, the
    // exception names it, and later views are never searched.
    missingId: {
        id = R.id.btn_back;
        MaterialButton backButton = rootView.findViewById(id);
        if (backButton == null) {
            break missingId;
        }

        id = R.id.iv_location_pic;
        ShapeableImageView locationPicture = rootView.findViewById(id);
        if (locationPicture == null) {
            break missingId;
        }

        id = R.id.ll_operate_layout;
        LinearLayout operateLayout = rootView.findViewById(id);
        if (operateLayout == null) {
            break missingId;
        }

        id = R.id.rl_title;
        LinearLayout titleLayout = rootView.findViewById(id);
        if (titleLayout == null) {
            break missingId;
        }

        id = R.id.rv_user_list;
        RecyclerView userListView = rootView.findViewById(id);
        if (userListView == null) {
            break missingId;
        }

        id = R.id.srl;
        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
        if (refreshLayout == null) {
            break missingId;
        }

        id = R.id.tv_bon_list;
        TextView bonListText = rootView.findViewById(id);
        if (bonListText == null) {
            break missingId;
        }

        id = R.id.tv_end_day;
        TextView endDayText = rootView.findViewById(id);
        if (endDayText == null) {
            break missingId;
        }

        id = R.id.tv_end_time;
        TextView endTimeText = rootView.findViewById(id);
        if (endTimeText == null) {
            break missingId;
        }

        id = R.id.tv_introduction;
        TextView introductionText = rootView.findViewById(id);
        if (introductionText == null) {
            break missingId;
        }

        // The tv_more id is read into a ShapeableImageView, so the layout's view with that id must
        // be of that class. A different class fails the implicit cast with ClassCastException
        // rather than reaching the missing-view error.
        id = R.id.tv_more;
        ShapeableImageView moreIcon = rootView.findViewById(id);
        if (moreIcon == null) {
            break missingId;
        }

        // Likewise, the view with tv_operate_btn only needs to be a TextView or a subclass of it.
        id = R.id.tv_operate_btn;
        TextView operateButton = rootView.findViewById(id);
        if (operateButton == null) {
            break missingId;
        }

        id = R.id.tv_publisher;
        TextView publisherText = rootView.findViewById(id);
        if (publisherText == null) {
            break missingId;
        }

        id = R.id.tv_start_day;
        TextView startDayText = rootView.findViewById(id);
        if (startDayText == null) {
            break missingId;
        }

        id = R.id.tv_start_time;
        TextView startTimeText = rootView.findViewById(id);
        if (startTimeText == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            break missingId;
        }

        // The root view itself is cast to LinearLayout, so binding a tree whose root has another
        // type throws ClassCastException even when all sixteen children were found.
        return new ActivityLetsbonDetailBinding((LinearLayout) rootView, backButton, locationPicture,
                operateLayout, titleLayout, userListView, refreshLayout, bonListText, endDayText,
                endTimeText, introductionText, moreIcon, operateButton, publisherText,
                startDayText, startTimeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
