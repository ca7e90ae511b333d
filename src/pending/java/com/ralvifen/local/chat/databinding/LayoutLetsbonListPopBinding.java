/*
 * Wraps layout_letsbon_list_pop, a LinearLayout root with three groups of views, one each for all,
 * published and reservation. Each group is made of a RelativeLayout, an AppCompatImageView and a
 * TextView. inflate creates the tree and passes it to bind, which resolves the nine children in a
 * fixed order and builds the binding only when every lookup succeeds. The constructor's arguments
 * are grouped by type, so their positions decide which field each view fills.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutLetsbonListPopBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatImageView ivCheckFlagAll;

    public final AppCompatImageView ivCheckFlagPublished;

    public final AppCompatImageView ivCheckFlagReservation;

    public final RelativeLayout rlAllBon;

    public final RelativeLayout rlPublishedBon;

    public final RelativeLayout rlReservationBon;

    public final TextView tvAll;

    public final TextView tvPublished;

    public final TextView tvReservation;

    /**
     * Arguments are grouped by type, not by option. The three images come first, then the three
     * RelativeLayouts, then the three TextViews, and each group of three runs in all, published,
     * reservation order.
     */
    public LayoutLetsbonListPopBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.ivCheckFlagAll = appCompatImageView;
        this.ivCheckFlagPublished = appCompatImageView2;
        this.ivCheckFlagReservation = appCompatImageView3;
        this.rlAllBon = relativeLayout;
        this.rlPublishedBon = relativeLayout2;
        this.rlReservationBon = relativeLayout3;
        this.tvAll = textView;
        this.tvPublished = textView2;
        this.tvReservation = textView3;
    }

    /**
     * Searches the three iv_check_flag ids, then the three rl_ ids, then tv_all, tv_published and
     * tv_reservation. Each lookup is nested inside the previous null check.
     */
    public static LayoutLetsbonListPopBinding bind(View view) {
        // Reassigned before each lookup so the exception below names the first absent view.
        int id = R$id.iv_check_flag_all;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(id);
        if (appCompatImageView != null) {
            id = R$id.iv_check_flag_published;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(id);
            if (appCompatImageView2 != null) {
                id = R$id.iv_check_flag_reservation;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(id);
                if (appCompatImageView3 != null) {
                    id = R$id.rl_all_bon;
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                    if (relativeLayout != null) {
                        id = R$id.rl_published_bon;
                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(id);
                        if (relativeLayout2 != null) {
                            id = R$id.rl_reservation_bon;
                            RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(id);
                            if (relativeLayout3 != null) {
                                id = R$id.tv_all;
                                TextView textView = (TextView) view.findViewById(id);
                                if (textView != null) {
                                    id = R$id.tv_published;
                                    TextView textView2 = (TextView) view.findViewById(id);
                                    if (textView2 != null) {
                                        id = R$id.tv_reservation;
                                        TextView textView3 = (TextView) view.findViewById(id);
                                        if (textView3 != null) {
                                            // Reached only when all nine lookups return non-null.
                                            // The cast of the root to LinearLayout is the last
                                            // step that can fail.
                                            return new LayoutLetsbonListPopBinding((LinearLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, suppose rl_published_bon is missing. The three images and rl_all_bon are
        // found, id then holds rl_published_bon, and that name is reported, while the four later
        // ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutLetsbonListPopBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with no attachment returns a detached view, which the caller must add
        // itself.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutLetsbonListPopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches. addView below does so when asked, which keeps the inflated
        // LinearLayout as the value handed to bind.
        View inflate = layoutInflater.inflate(R$layout.layout_letsbon_list_pop, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
