/*
 * Wraps a layout whose root is a single TextView, so there are no child ids to resolve and the
 * binding only exposes that root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class DialogPrivacyContentScrollBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private DialogPrivacyContentScrollBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyContentScrollBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check before the cast, and it fails with a
        // message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new DialogPrivacyContentScrollBinding((TextView) rootView);
    }

    @NonNull
    public static DialogPrivacyContentScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyContentScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the TextView itself is returned and passed to bind, not
        // the parent.
        View root = inflater.inflate(R.layout.dialog_privacy_content_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
