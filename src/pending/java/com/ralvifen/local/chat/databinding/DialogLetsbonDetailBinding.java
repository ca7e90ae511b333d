/*
 * Binds the dialog_letsbon_detail layout, rooted in a FrameLayout, to thirteen typed child
 * references: images, a progress bar, a refresh layout, a list and several texts. inflate creates
 * the tree and passes it to bind. bind checks every child in the order the fields are declared and
 * throws on the first one absent, so a returned binding always has all fields set. The class only
 * locates views; nothing here sets text, adapters or refresh listeners.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogLetsbonDetailBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ShapeableImageView ivLocationPic;

    public final AppCompatImageView ivProfileDrag;

    public final ProgressBar loading;

    public final RecyclerView rvUserList;

    public final SmartRefreshLayout srl;

    public final TextView tvEndDay;

    public final TextView tvEndTime;

    public final TextView tvIntroduction;

    /**
     * Declared as an image view, so the tv_more ID must map to a ShapeableImageView in the layout
     * or the lookup's cast fails.
     */
    public final ShapeableImageView tvMore;

    public final TextView tvPublisher;

    public final TextView tvStartDay;

    public final TextView tvStartTime;

    public final TextView tvTitle;

    public DialogLetsbonDetailBinding(FrameLayout rootView, ShapeableImageView ivLocationPic,
            AppCompatImageView ivProfileDrag, ProgressBar loading, RecyclerView rvUserList,
            SmartRefreshLayout srl, TextView tvEndDay, TextView tvEndTime, TextView tvIntroduction,
            ShapeableImageView tvMore, TextView tvPublisher, TextView tvStartDay,
            TextView tvStartTime, TextView tvTitle) {
        this.rootView = rootView;
        this.ivLocationPic = ivLocationPic;
        this.ivProfileDrag = ivProfileDrag;
        this.loading = loading;
        this.rvUserList = rvUserList;
        this.srl = srl;
        this.tvEndDay = tvEndDay;
        this.tvEndTime = tvEndTime;
        this.tvIntroduction = tvIntroduction;
        this.tvMore = tvMore;
        this.tvPublisher = tvPublisher;
        this.tvStartDay = tvStartDay;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogLetsbonDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLetsbonDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Created unattached so the parent, when present, only informs layout params. Adding is
        // done below only on request and requires a non-null parent.
        View root = inflater.inflate(R$layout.dialog_letsbon_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLetsbonDetailBinding bind(View rootView) {
        int id;
        // Thirteen lookups share one exit: each sets id, searches, and breaks on null. Since id is
        // overwritten each time, the error always names the first missing view; for example, if
        // srl and tv_title are both absent, only srl is reported.
        missingId: {
            id = R$id.iv_location_pic;
            ShapeableImageView ivLocationPic = rootView.findViewById(id);
            if (ivLocationPic == null) {
                break missingId;
            }

            id = R$id.iv_profile_drag;
            AppCompatImageView ivProfileDrag = rootView.findViewById(id);
            if (ivProfileDrag == null) {
                break missingId;
            }

            id = R$id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R$id.rv_user_list;
            RecyclerView rvUserList = rootView.findViewById(id);
            if (rvUserList == null) {
                break missingId;
            }

            id = R$id.srl;
            // SmartRefreshLayout is a third-party view, so this lookup works only if the layout
            // declares that class at srl. Otherwise the typed assignment throws ClassCastException
            // rather than reaching the missing-view message.
            SmartRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R$id.tv_end_day;
            TextView tvEndDay = rootView.findViewById(id);
            if (tvEndDay == null) {
                break missingId;
            }

            id = R$id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R$id.tv_introduction;
            TextView tvIntroduction = rootView.findViewById(id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R$id.tv_more;
            ShapeableImageView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R$id.tv_publisher;
            TextView tvPublisher = rootView.findViewById(id);
            if (tvPublisher == null) {
                break missingId;
            }

            id = R$id.tv_start_day;
            TextView tvStartDay = rootView.findViewById(id);
            if (tvStartDay == null) {
                break missingId;
            }

            id = R$id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R$id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly. Several
            // neighbouring parameters are all TextView, so a swap would still compile and wire the
            // wrong view to a field.
            return new DialogLetsbonDetailBinding((FrameLayout) rootView, ivLocationPic, ivProfileDrag,
                    loading, rvUserList, srl, tvEndDay, tvEndTime, tvIntroduction, tvMore,
                    tvPublisher, tvStartDay, tvStartTime, tvTitle);
        }
        // getResourceName gives the package-qualified name, so the message shows the ID as written
        // in the layout rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
