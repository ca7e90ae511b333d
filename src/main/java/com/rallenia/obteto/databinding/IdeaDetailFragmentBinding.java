/*
 * Binds the idea_detail_fragment layout, which exposes only its FrameLayout root; inflate creates
 * the tree, and bind wraps it without looking up any child.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class IdeaDetailFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;

    public IdeaDetailFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static IdeaDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static IdeaDetailFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.idea_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IdeaDetailFragmentBinding bind(View rootView) {
        // With no child lookup that could fail, this explicit check is what turns a null root into
        // a NullPointerException with the message rootView, since the cast would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IdeaDetailFragmentBinding((FrameLayout) rootView);
    }
}
