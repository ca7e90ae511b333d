/*
 * Gives typed access to the views of the fragment_report_topic layout: a CommonEmptyView, a
 * RecyclerView, a SubpageTopBar and a TextView under a ConstraintLayout root. inflate builds the
 * tree and passes the root to bind. bind resolves the four children in a fixed order and builds
 * the instance through the private constructor, or throws NullPointerException naming the first
 * missing id.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.local.view.SubpageTopBar;
import com.rallenia.obteto.local.widget.CommonEmptyView;

public final class FragmentReportTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView etEmptyView;

    @NonNull
    public final RecyclerView rvReportTopic;

    @NonNull
    public final SubpageTopBar stTopBar;

    /**
     * Bound from the id tv_next, not from an id spelled like the field, so renaming the id in the
     * layout must be matched in bind.
     */
    @NonNull
    public final TextView tvNext;

    private FragmentReportTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyView etEmptyView, @NonNull RecyclerView rvReportTopic,
            @NonNull SubpageTopBar stTopBar, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.etEmptyView = etEmptyView;
        this.rvReportTopic = rvReportTopic;
        this.stTopBar = stTopBar;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. The
     * parent is also passed to the inflater so the root's LayoutParams come from it.
     */
    @NonNull
    public static FragmentReportTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches etEmptyView, rvReportTopic, stTopBar and tv_next in order. Each found view is cast
     * to its declared type on assignment, so a matching id on a view of the wrong class throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static FragmentReportTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.etEmptyView;
            CommonEmptyView etEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (etEmptyView == null) {
                break missingId;
            }

            id = R.id.rvReportTopic;
            RecyclerView rvReportTopic = ViewBindings.findChildViewById(rootView, id);
            if (rvReportTopic == null) {
                break missingId;
            }

            id = R.id.stTopBar;
            SubpageTopBar stTopBar = ViewBindings.findChildViewById(rootView, id);
            if (stTopBar == null) {
                break missingId;
            }

            // The id name uses an underscore, unlike the other ids here; the exception message
            // shows tv_next if it is absent.
            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Succeeds only when the layout root is a ConstraintLayout, because of the cast.
            return new FragmentReportTopicBinding((ConstraintLayout) rootView, etEmptyView,
                    rvReportTopic, stTopBar, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
