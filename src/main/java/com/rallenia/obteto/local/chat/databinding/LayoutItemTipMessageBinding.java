/*
 * Inflates or wraps a LinearLayout-rooted layout and holds eight required child views: three
 * images, an inner LinearLayout and four text views. bind checks them in field order, stops at the
 * first one it cannot find and throws with that view's resource name, so every field of a returned
 * binding is non-null. Both inflate overloads create the view tree first and then hand it to bind,
 * while bind can also be called directly on a view inflated elsewhere.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class LayoutItemTipMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCenter;

    @NonNull
    public final ImageView imgFront;

    @NonNull
    public final ImageView imgRear;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvPassive;

    @NonNull
    public final TextView tvRemark;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private LayoutItemTipMessageBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView imgCenter,
                                        @NonNull ImageView imgFront,
                                        @NonNull ImageView imgRear,
                                        @NonNull LinearLayout llContent,
                                        @NonNull TextView tvAction,
                                        @NonNull TextView tvActive,
                                        @NonNull TextView tvPassive,
                                        @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.imgCenter = imgCenter;
        this.imgFront = imgFront;
        this.imgRear = imgRear;
        this.llContent = llContent;
        this.tvAction = tvAction;
        this.tvActive = tvActive;
        this.tvPassive = tvPassive;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTipMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; a caller that wants the view added must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTipMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching the view; parent is still passed so the root's
        // layout params match the parent type.
        View root = inflater.inflate(R.layout.layout_item_tip_message, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTipMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below and skips the
        // remaining lookups; reaching the return means all eight views were found.
        missingId:
        {
            id = R.id.img_center;
            // findChildViewById searches the root's descendants, not the root itself, and the
            // result is cast to the variable's type on assignment.
            ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
            if (imgCenter == null) {
                break missingId;
            }

            // Example: if img_center is found but img_front is not, id now holds R.id.img_front
            // and the exception reports that name, not img_center.
            id = R.id.img_front;
            ImageView imgFront = ViewBindings.findChildViewById(rootView, id);
            if (imgFront == null) {
                break missingId;
            }

            id = R.id.img_rear;
            ImageView imgRear = ViewBindings.findChildViewById(rootView, id);
            if (imgRear == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_active;
            TextView tvActive = ViewBindings.findChildViewById(rootView, id);
            if (tvActive == null) {
                break missingId;
            }

            id = R.id.tv_passive;
            TextView tvPassive = ViewBindings.findChildViewById(rootView, id);
            if (tvPassive == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutItemTipMessageBinding((LinearLayout) rootView, imgCenter, imgFront,
                    imgRear, llContent, tvAction, tvActive, tvPassive, tvRemark);
        }
        // Reached only through a break, so id holds the last id tried, which is the first missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
