/*
 * Wraps a layout whose root is itself a FrameLayout, and exposes that one view twice: as the
 * private root returned by getRoot and as the public llyRootView field. Both inflate overloads end
 * in bind, and callers that already hold the inflated view can call bind directly. No children are
 * looked up, so bind succeeds for any non-null FrameLayout.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.purse.R;

public final class PurseDialogChargeSuccessHintBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout llyRootView;

    private PurseDialogChargeSuccessHintBinding(@NonNull FrameLayout rootView,
                                                @NonNull FrameLayout llyRootView) {
        this.rootView = rootView;
        this.llyRootView = llyRootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogChargeSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogChargeSuccessHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToParent false so that it returns the layout's own root, which
        // bind needs; if attaching was requested, the root is added to the parent by hand on the
        // next line.
        View root = inflater.inflate(R.layout.purse_dialog_charge_success_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurseDialogChargeSuccessHintBinding bind(@NonNull View rootView) {
        // A null root fails here with the argument name, before the cast below would fail with a
        // less clear message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the view passed in is not a FrameLayout, this cast throws ClassCastException; once it
        // succeeds, both fields hold the same object.
        FrameLayout llyRootView = (FrameLayout) rootView;

        return new PurseDialogChargeSuccessHintBinding((FrameLayout) rootView, llyRootView);
    }
}
