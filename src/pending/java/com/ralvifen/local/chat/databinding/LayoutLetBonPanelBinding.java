/*
 * Wraps layout_let_bon_panel, a FrameLayout root with one required image child, iv_lets_bon.
 * Either inflate overload creates the tree and passes it to bind, which checks for that child
 * before casting the root.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutLetBonPanelBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView ivLetsBon;

    public LayoutLetBonPanelBinding(FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        this.rootView = frameLayout;
        this.ivLetsBon = appCompatImageView;
    }

    /**
     * A missing iv_lets_bon throws NullPointerException naming that id. A root that is not a
     * FrameLayout throws ClassCastException, after the lookup has run.
     */
    public static LayoutLetBonPanelBinding bind(View view) {
        int id = R$id.iv_lets_bon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(id);
        if (appCompatImageView != null) {
            return new LayoutLetBonPanelBinding((FrameLayout) view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutLetBonPanelBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and no attachment, so the caller gets back a detached view that it
        // must add itself.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutLetBonPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is never handed to the inflater as an attach target; addView below attaches
        // the view only when attachToParent is true.
        View inflate = layoutInflater.inflate(R$layout.layout_let_bon_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
