/*
 * Wraps the purse_dialog_charge_error_hint layout, whose root is the only view it exposes. bind
 * looks up no children, so it fails only when given null or a view that is not a FrameLayout.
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

public final class PurseDialogChargeErrorHintBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView: bind passes the root in for both parameters.
     */
    @NonNull
    public final FrameLayout llyRootView;

    private PurseDialogChargeErrorHintBinding(@NonNull FrameLayout rootView,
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
    public static PurseDialogChargeErrorHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogChargeErrorHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purse_dialog_charge_error_hint, parent, false)
                ;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root)
                ;
    }

    @NonNull
    public static PurseDialogChargeErrorHintBinding bind(@NonNull View rootView) {
        // Without any child lookups, this explicit check is the only guard against a null root. It
        // throws before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A cast, not a search: any root other than a FrameLayout throws a ClassCastException
        // here.
        FrameLayout llyRootView = (FrameLayout) rootView;

        return new PurseDialogChargeErrorHintBinding((FrameLayout) rootView, llyRootView);
    }
}
