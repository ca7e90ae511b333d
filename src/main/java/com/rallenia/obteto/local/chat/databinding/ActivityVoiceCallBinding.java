/*
 * Builds a typed holder for the activity_voice_call layout: its LinearLayout root and the one
 * required FrameLayout child. Either inflate the layout, which hands the new root to bind, or call
 * bind on a view that was inflated elsewhere. bind checks the child before it builds the holder,
 * so both fields are non-null in any instance.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ActivityVoiceCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flCallContainer;

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // XML layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root itself. A non-null parent only supplies layout params,
        // and attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
        if (attachToParent) {
            // This is reached only when attachToParent is true, and it needs a non-null parent.
            // With a null parent, addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the view that bind received. After inflate(..., true) it is the child that was
        // added, not the parent.
        return rootView;
    }

    private ActivityVoiceCallBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flCallContainer) {
        this.rootView = rootView;
        this.flCallContainer = flCallContainer;
    }

    @NonNull
    public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_call_container;
            FrameLayout flCallContainer = ViewBindings.findChildViewById(rootView, id);
            if (flCallContainer == null) {
                break missingId;
            }

            // If the view passed in is not a LinearLayout, this cast throws ClassCastException,
            // for example when bind is given the root of a different layout.
            return new ActivityVoiceCallBinding((LinearLayout) rootView, flCallContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
