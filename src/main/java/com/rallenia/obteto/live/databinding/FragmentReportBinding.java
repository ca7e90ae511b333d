/*
 * Gives typed access to the three views of the fragment_report layout: a SubpageTopBar and two
 * AppCompatTextView labels inside a ConstraintLayout root. inflate produces the view tree and
 * delegates to bind. bind looks each child up by id and either builds the binding through the
 * private constructor or throws, naming the first id it did not find.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as SubpageTopBar, so the view registered under stTopBar must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SubpageTopBar stTopBar;

    @NonNull
    public final AppCompatTextView tvReportMsgs;

    @NonNull
    public final AppCompatTextView tvReportRoom;

    private FragmentReportBinding(@NonNull ConstraintLayout rootView, @NonNull SubpageTopBar stTopBar,
            @NonNull AppCompatTextView tvReportMsgs, @NonNull AppCompatTextView tvReportRoom) {
        this.rootView = rootView;
        this.stTopBar = stTopBar;
        this.tvReportMsgs = tvReportMsgs;
        this.tvReportRoom = tvReportRoom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The root is added to parent by hand only when
     * attachToParent is true, which then requires parent to be non-null.
     */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up stTopBar, then tvReportMsgs, then tvReportRoom, and breaks to the error path at the
     * first null. Example: with only tvReportRoom absent, the first two lookups succeed and the
     * exception names tvReportRoom.
     */
    @NonNull
    public static FragmentReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.stTopBar;
            SubpageTopBar stTopBar = ViewBindings.findChildViewById(rootView, id);
            if (stTopBar == null) {
                break missingId;
            }

            id = R.id.tvReportMsgs;
            AppCompatTextView tvReportMsgs = ViewBindings.findChildViewById(rootView, id);
            if (tvReportMsgs == null) {
                break missingId;
            }

            id = R.id.tvReportRoom;
            AppCompatTextView tvReportRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvReportRoom == null) {
                break missingId;
            }

            // The cast fails if the layout root is not a ConstraintLayout; it runs only after all
            // three lookups pass.
            return new FragmentReportBinding((ConstraintLayout) rootView, stTopBar,
                    tvReportMsgs, tvReportRoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
