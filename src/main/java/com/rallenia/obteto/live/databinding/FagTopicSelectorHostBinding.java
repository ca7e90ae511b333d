/*
 * Binds the fag_topic_selector_host layout: a ConstraintLayout root with a FrameLayout bar and a
 * FragmentContainerView. inflate builds the view tree and calls bind. bind checks layoutTopBar,
 * then layoutTopicHost, and throws a NullPointerException naming the first absent ID; the private
 * constructor is reached only once both are found.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

/**
 * @see ViewBinding
 */
public final class FagTopicSelectorHostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutTopBar;

    /**
     * This class only exposes the container; it adds no fragment to it.
     */
    @NonNull
    public final FragmentContainerView layoutTopicHost;

    @NonNull
    public static FagTopicSelectorHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FagTopicSelectorHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, parent must be non-null for
        // the addView call below.
        View root = inflater.inflate(R.layout.fag_topic_selector_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FagTopicSelectorHostBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutTopBar,
            @NonNull FragmentContainerView layoutTopicHost) {
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
        this.layoutTopicHost = layoutTopicHost;
    }

    @NonNull
    public static FagTopicSelectorHostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutTopBar;
            FrameLayout layoutTopBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBar == null) {
                break missingId;
            }

            id = R.id.layoutTopicHost;
            // The cast throws ClassCastException if the view with this ID is of another class.
            FragmentContainerView layoutTopicHost = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (layoutTopicHost == null) {
                break missingId;
            }

            return new FagTopicSelectorHostBinding((ConstraintLayout) rootView, layoutTopBar, layoutTopicHost);
        }
        // id names the failed lookup, since each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
