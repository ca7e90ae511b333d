/*
 * Binds a layout whose root is a LinearLayout and exposes that root twice, as getRoot and as
 * llContent. bind performs no id lookups, so it never reports a missing view. It only rejects a
 * null root and casts.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ViribratioinTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public static ViribratioinTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViribratioinTestBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viribratioin_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViribratioinTestBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.llContent = llContent;
    }

    @NonNull
    public static ViribratioinTestBinding bind(@NonNull View rootView) {
        // With no lookup to dereference rootView, a null root is rejected here with a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llContent is the root itself, so the cast throws ClassCastException for any root that is
        // not a LinearLayout.
        LinearLayout llContent = (LinearLayout) rootView;

        return new ViribratioinTestBinding((LinearLayout) rootView, llContent);
    }
}
