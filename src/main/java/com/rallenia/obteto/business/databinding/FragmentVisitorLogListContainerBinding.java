/*
 * Binds the visitor-log list layout, exposing the btnUnlockVip container, a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout root. Either inflate overload delegates to bind,
 * which checks the three views in turn and throws a NullPointerException carrying the resource
 * name of the first one it cannot find.
 */
package com.rallenia.obteto.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.business.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVisitorLogListContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat btnUnlockVip;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout srlLayout;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentVisitorLogListContainerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat btnUnlockVip, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlLayout) {
        this.rootView = rootView;
        this.btnUnlockVip = btnUnlockVip;
        this.rvList = rvList;
        this.srlLayout = srlLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVisitorLogListContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVisitorLogListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_visitor_log_list_container, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVisitorLogListContainerBinding bind(@NonNull View rootView) {
        // Lookup order is btnUnlockVip, rvList, srlLayout; if rvList is missing, id still equals
        // R.id.rvList when the nested ifs fall through, so srlLayout is never searched.
        int id = R.id.btnUnlockVip;
        LinearLayoutCompat btnUnlockVip = ViewBindings.findChildViewById(rootView, id);
        if (btnUnlockVip != null) {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                id = R.id.srlLayout;
                SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
                if (srlLayout != null) {
                    // All three views were found, so every @NonNull field is filled.
                    return new FragmentVisitorLogListContainerBinding((ConstraintLayout)rootView, btnUnlockVip, rvList, srlLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
