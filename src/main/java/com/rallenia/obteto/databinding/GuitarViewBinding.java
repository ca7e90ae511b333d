/*
 * Ties the views of the guitar_view layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate overloads and a direct call to bind end in bind, which finds
 * seven child views by id in a fixed order. It builds the binding only when all seven are present.
 * A missing child stops it with a NullPointerException naming that resource, and a view of the
 * wrong class fails its cast with a ClassCastException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class GuitarViewBinding implements ViewBinding {
    public final RelativeLayout rootView;


    public final View bottomView;
    public final AppCompatButton selectButton;
    public final NetworkErrorView error_layout;
    public final RecyclerView recyclerView;

    public final RelativeLayout slideView;
    public final SmartRefreshLayout smartRefresh;
    public final AppCompatTextView titleView;

    public GuitarViewBinding(
            RelativeLayout rootView,
            View bottomView,
            AppCompatButton selectButton,
            NetworkErrorView error_layout,
            RecyclerView recyclerView,
            RelativeLayout slideView,
            SmartRefreshLayout smartRefresh,
            AppCompatTextView titleView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.selectButton = selectButton;
        this.error_layout = error_layout;
        this.recyclerView = recyclerView;
        this.slideView = slideView;
        this.smartRefresh = smartRefresh;
        this.titleView = titleView;
    }

    @Override

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GuitarViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static GuitarViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because with true inflate would return the parent
        // instead of the layout's root, and bind would then search and cast the wrong view; the
        // parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.guitar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuitarViewBinding bind(View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        // id is read only after a break, and every break follows an assignment to it, which is why
        // Java accepts the uninitialised declaration; a new lookup must set id before its own
        // break.
        missingId:
        {
            id = R.id.bottom_view;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btn_select;
            AppCompatButton selectButton = (AppCompatButton) rootView.findViewById(id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.error_layout;
            NetworkErrorView error_layout = (NetworkErrorView) rootView.findViewById(id);
            if (error_layout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.slide_view;
            RelativeLayout slideView = (RelativeLayout) rootView.findViewById(id);
            if (slideView == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleView = (AppCompatTextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new GuitarViewBinding((RelativeLayout) rootView, bottomView, selectButton,
                    error_layout, recyclerView, slideView, smartRefresh, titleView);
        }
        // getResourceName gives the full package:type/entry name, so a missing btn_select shows up
        // as a name ending in id/btn_select rather than a bare integer; the variable may share the
        // label's name because Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
