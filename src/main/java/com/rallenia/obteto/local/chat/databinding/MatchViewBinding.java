/*
 * Inflates or wraps a FrameLayout-rooted layout with three required children: a StateIconView from
 * this module's widget package, a LinearLayout and an AppCompatTextView. bind finds them by id in
 * field order, throws with the name of the first one it cannot find, and only then builds the
 * binding. getRoot returns the FrameLayout that was handed to bind.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.StateIconView;

public final class MatchViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StateIconView ivMatch;

    @NonNull
    public final LinearLayout llMatch;

    @NonNull
    public final AppCompatTextView tvMatchTimes;

    /**
     * Private so that every instance passes through bind's checks.
     */
    private MatchViewBinding(@NonNull FrameLayout rootView, @NonNull StateIconView ivMatch,
            @NonNull LinearLayout llMatch, @NonNull AppCompatTextView tvMatchTimes) {
        this.rootView = rootView;
        this.ivMatch = ivMatch;
        this.llMatch = llMatch;
        this.tvMatchTimes = tvMatchTimes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; false keeps the result as the FrameLayout root that
        // bind expects.
        View root = inflater.inflate(R.layout.match_view, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // These ids are camel case (ivMatch, llMatch, tvMatchTimes), unlike the underscore ids
            // in the other bindings, so the message shows, for example, id/ivMatch.
            id = R.id.ivMatch;
            StateIconView ivMatch = ViewBindings.findChildViewById(rootView, id);
            if (ivMatch == null) {
                break missingId;
            }

            id = R.id.llMatch;
            LinearLayout llMatch = ViewBindings.findChildViewById(rootView, id);
            if (llMatch == null) {
                break missingId;
            }

            id = R.id.tvMatchTimes;
            AppCompatTextView tvMatchTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTimes == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new MatchViewBinding((FrameLayout) rootView, ivMatch, llMatch, tvMatchTimes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name of the first id that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
