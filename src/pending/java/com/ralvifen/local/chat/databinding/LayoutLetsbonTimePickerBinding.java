/*
 * Wraps layout_letsbon_time_picker, a RelativeLayout root holding three WheelView children.
 * inflate creates the tree and hands it to bind, which looks up the day, hour and min ids in that
 * order and builds the binding only if all three exist.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvifen.common.widget.WheelView;
import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutLetsbonTimePickerBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final WheelView dayWheel;

    public final WheelView hourWheel;

    public final WheelView minWheel;

    /**
     * The three WheelView arguments are positional: the first goes to dayWheel, the second to
     * hourWheel and the third to minWheel. Swapping them still compiles but binds the wrong wheel.
     */
    public LayoutLetsbonTimePickerBinding(RelativeLayout relativeLayout, WheelView wheelView, WheelView wheelView2, WheelView wheelView3) {
        this.rootView = relativeLayout;
        this.dayWheel = wheelView;
        this.hourWheel = wheelView2;
        this.minWheel = wheelView3;
    }

    public static LayoutLetsbonTimePickerBinding bind(View view) {
        // id is reassigned before each lookup so a failure reports the missing view. For example,
        // the message names min when day and hour were both found.
        int id = R$id.day;
        WheelView wheelView = (WheelView) view.findViewById(id);
        if (wheelView != null) {
            id = R$id.hour;
            WheelView wheelView2 = (WheelView) view.findViewById(id);
            if (wheelView2 != null) {
                id = R$id.min;
                WheelView wheelView3 = (WheelView) view.findViewById(id);
                if (wheelView3 != null) {
                    return new LayoutLetsbonTimePickerBinding((RelativeLayout) view, wheelView, wheelView2, wheelView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutLetsbonTimePickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutLetsbonTimePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflated RelativeLayout as the result. When attachment is
        // requested, addView below does it.
        View inflate = layoutInflater.inflate(R$layout.layout_letsbon_time_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
