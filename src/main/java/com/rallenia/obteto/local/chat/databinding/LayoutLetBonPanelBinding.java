/*
 * Inflates or wraps a FrameLayout-rooted layout whose only required child is an
 * AppCompatImageView, exposed as ivLetsBon. inflate creates the view tree and delegates to bind,
 * which looks the image up by id and throws with its resource name when it is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class LayoutLetBonPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivLetsBon;

    private LayoutLetBonPanelBinding(@NonNull FrameLayout rootView,
                                     @NonNull AppCompatImageView ivLetsBon) {
        this.rootView = rootView;
        this.ivLetsBon = ivLetsBon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLetBonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLetBonPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches; attaching happens below
        // only when it is requested.
        View root = inflater.inflate(R.layout.layout_let_bon_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLetBonPanelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Storing the id first lets the throw after the block name the missing view.
            id = R.id.iv_lets_bon;
            AppCompatImageView ivLetsBon = ViewBindings.findChildViewById(rootView, id);
            if (ivLetsBon == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this throws ClassCastException.
            return new LayoutLetBonPanelBinding((FrameLayout) rootView, ivLetsBon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though no argument was null; the message carries the
        // missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
