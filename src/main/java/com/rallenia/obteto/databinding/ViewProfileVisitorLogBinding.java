/*
 * Holds the visitor-log views: a profile header view, a count text and a plain View, all required.
 * They are bound against a parent that the layout is inflated straight into. inflate attaches the
 * layout's contents to parent and passes parent to bind, so the binding's root is the caller's own
 * container. bind looks up the three ids in order and throws on the first one it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;

public final class ViewProfileVisitorLogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final IdProfileHeaderView ivVisitorProfile;

    @NonNull
    public final AppCompatTextView tvVisitorCount;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewRedPoint;

    private ViewProfileVisitorLogBinding(@NonNull View rootView,
            @NonNull IdProfileHeaderView ivVisitorProfile,
            @NonNull AppCompatTextView tvVisitorCount, @NonNull View viewRedPoint) {
        this.rootView = rootView;
        this.ivVisitorProfile = ivVisitorProfile;
        this.tvVisitorCount = tvVisitorCount;
        this.viewRedPoint = viewRedPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileVisitorLogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Parent must be non-null because it receives the inflated views and is also what bind
        // searches and keeps as root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_profile_visitor_log, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewProfileVisitorLogBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the resource id that was not found.
        int id;
        missingId: {
            id = R.id.ivVisitorProfile;
            // The result is assigned to IdProfileHeaderView. A view with this id but of another
            // class therefore fails with ClassCastException here, not through the missing-view
            // path.
            IdProfileHeaderView ivVisitorProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitorProfile == null) {
                break missingId;
            }

            id = R.id.tvVisitorCount;
            AppCompatTextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitorCount == null) {
                break missingId;
            }

            id = R.id.viewRedPoint;
            View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewRedPoint == null) {
                break missingId;
            }

            return new ViewProfileVisitorLogBinding(rootView, ivVisitorProfile, tvVisitorCount, viewRedPoint);
        }
        // If tvVisitorCount is missing, the break leaves id at R.id.tvVisitorCount, viewRedPoint
        // is never searched, and the exception names tvVisitorCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
