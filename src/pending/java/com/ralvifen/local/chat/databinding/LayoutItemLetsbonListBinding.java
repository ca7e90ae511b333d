/*
 * Wraps layout_item_letsbon_list, a CardView root carrying two images and six text views. The
 * inflate overloads create the tree and delegate to bind, which resolves the eight children one by
 * one in a fixed order and builds the binding only when all are present. The constructor takes the
 * six TextViews by position, so argument order must match the order in which it assigns the
 * fields.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutItemLetsbonListBinding implements ViewBinding {
    public final CardView rootView;

    public final AppCompatImageView bonFlag;

    public final ShapeableImageView pic;

    public final TextView tvEndDay;

    public final TextView tvEndTime;

    public final TextView tvIntroduction;

    public final TextView tvStartDay;

    public final TextView tvStartTime;

    public final TextView tvTitle;

    /**
     * Arguments map by position: textView goes to tvEndDay, followed by tvEndTime, tvIntroduction,
     * tvStartDay and tvStartTime, with textView6 going to tvTitle. Swapping two TextView arguments
     * still compiles but binds the wrong views.
     */
    public LayoutItemLetsbonListBinding(CardView cardView, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = cardView;
        this.bonFlag = appCompatImageView;
        this.pic = shapeableImageView;
        this.tvEndDay = textView;
        this.tvEndTime = textView2;
        this.tvIntroduction = textView3;
        this.tvStartDay = textView4;
        this.tvStartTime = textView5;
        this.tvTitle = textView6;
    }

    /**
     * Looks up iv_bon_flag, then iv_pic, then the six tv_ ids in alphabetical order. Each lookup
     * is nested inside the previous null check, so the first missing view stops the search.
     */
    public static LayoutItemLetsbonListBinding bind(View view) {
        // Reassigned before every lookup so that, on failure, it names the view that was missing.
        int id = R$id.iv_bon_flag;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(id);
        if (appCompatImageView != null) {
            id = R$id.iv_pic;
            ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(id);
            if (shapeableImageView != null) {
                id = R$id.tv_end_day;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R$id.tv_end_time;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R$id.tv_introduction;
                        TextView textView3 = (TextView) view.findViewById(id);
                        if (textView3 != null) {
                            id = R$id.tv_start_day;
                            TextView textView4 = (TextView) view.findViewById(id);
                            if (textView4 != null) {
                                id = R$id.tv_start_time;
                                TextView textView5 = (TextView) view.findViewById(id);
                                if (textView5 != null) {
                                    id = R$id.tv_title;
                                    TextView textView6 = (TextView) view.findViewById(id);
                                    if (textView6 != null) {
                                        // Reached only when all eight lookups succeed. The root is
                                        // cast to CardView here, after the children have been
                                        // checked.
                                        return new LayoutItemLetsbonListBinding((CardView) view, appCompatImageView, shapeableImageView, textView, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_end_time and tv_title are both absent, the lookups stop at
        // tv_end_time and only tv_end_time is reported, because tv_title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutItemLetsbonListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutItemLetsbonListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and calling addView separately keeps the CardView as the returned
        // root.
        View inflate = layoutInflater.inflate(R$layout.layout_item_letsbon_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
