/*
 * Binds a layout whose root is itself a TextView with no children to look up, so the binding wraps
 * only that one view.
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

public final class LayoutSendToFriendDecorationBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Private; bind is the only caller and passes the cast root.
     */
    private LayoutSendToFriendDecorationBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSendToFriendDecorationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSendToFriendDecorationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the inflater is told not to attach
        // and addView is called on parent.
        View root = inflater.inflate(R.layout.layout_send_to_friend_decoration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSendToFriendDecorationBinding bind(@NonNull View rootView) {
        // No child lookup dereferences rootView here, so a null root is caught explicitly and
        // throws NullPointerException with the message rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView throws ClassCastException here.
        return new LayoutSendToFriendDecorationBinding((TextView) rootView);
    }
}
