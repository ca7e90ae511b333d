/*
 * Binds the fragment_tab_unity_single layout, a FrameLayout root with two FrameLayout children, to
 * typed fields. inflate builds the tree and calls bind, which checks both child IDs in order and
 * throws with the name of the first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabUnitySingleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout ideaDetailLayout;

    @NonNull
    public final FrameLayout unitySpaceLayout;

    /**
     * Both children share the FrameLayout type, so swapping the arguments would go unnoticed.
     */
    public FragmentTabUnitySingleBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout ideaDetailLayout, @NonNull FrameLayout unitySpaceLayout) {
        this.root = root;
        this.ideaDetailLayout = ideaDetailLayout;
        this.unitySpaceLayout = unitySpaceLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    @NonNull
    public static FragmentTabUnitySingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabUnitySingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_tab_unity_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabUnitySingleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If fl_idea_detail is missing, id still names it when the break reaches the throw.
            id = R.id.fl_idea_detail;
            FrameLayout ideaDetailLayout = (FrameLayout) rootView.findViewById(id);
            if (ideaDetailLayout == null) {
                break missingId;
            }

            id = R.id.fl_unity_space;
            FrameLayout unitySpaceLayout = (FrameLayout) rootView.findViewById(id);
            if (unitySpaceLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws after both lookups succeed.
            return new FragmentTabUnitySingleBinding((FrameLayout) rootView, ideaDetailLayout,
                    unitySpaceLayout);
        }
        // Uses the last ID tried, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
