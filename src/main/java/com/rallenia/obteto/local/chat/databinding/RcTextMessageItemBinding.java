/*
 * Binds the plain text message layout, whose whole view tree is a single TextView. So the root and
 * rcText are the same object. inflate builds the view, optionally adds it to a parent, and calls
 * bind. bind does no child lookups and only checks and casts the root.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

public final class RcTextMessageItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView. bind passes the root for both.
     */
    @NonNull
    public final TextView rcText;

    private RcTextMessageItemBinding(@NonNull TextView rootView, @NonNull TextView rcText) {
        this.rootView = rootView;
        this.rcText = rcText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. addView below does it, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rc_text_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcTextMessageItemBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this null check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView rcText = (TextView) rootView;

        return new RcTextMessageItemBinding((TextView) rootView, rcText);
    }
}
