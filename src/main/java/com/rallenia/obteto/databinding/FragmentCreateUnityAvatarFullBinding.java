/*
 * Holds typed references to the views of the full-screen layout fragment_create_unity_avatar_full,
 * so callers need no id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds four required children by id, casts the root to FrameLayout and builds the
 * immutable holder. A missing child ends in an exception naming its id, and getRoot returns the
 * root the binding was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * Unity 创建全屏捏脸
 */
public final class FragmentCreateUnityAvatarFullBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts it to FrameLayout, so a layout whose root is another
     * type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnAvatarSmallScreen;

    @NonNull
    public final FrameLayout flShareToy;

    @NonNull
    public final AppCompatImageView ivAvatarSmallScreenTitle;

    @NonNull
    public final TextView tvFullScreenPurchaseTips;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private FragmentCreateUnityAvatarFullBinding(
        @NonNull FrameLayout rootView,
        @NonNull AppCompatImageView btnAvatarSmallScreen,
        @NonNull FrameLayout flShareToy,
        @NonNull AppCompatImageView ivAvatarSmallScreenTitle,
        @NonNull TextView tvFullScreenPurchaseTips
    ) {
        this.rootView = rootView;
        this.btnAvatarSmallScreen = btnAvatarSmallScreen;
        this.flShareToy = flShareToy;
        this.ivAvatarSmallScreenTitle = ivAvatarSmallScreenTitle;
        this.tvFullScreenPurchaseTips = tvFullScreenPurchaseTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateUnityAvatarFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached; the caller must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateUnityAvatarFullBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it; attachment is done next. When attachToParent is true, parent must
        // be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_create_unity_avatar_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateUnityAvatarFullBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id holding the first
        // missing view in this order; only when all four are found does the block return.
        missingId: {
            id = R.id.btn_avatar_small_screen;
            AppCompatImageView btnAvatarSmallScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnAvatarSmallScreen == null) {
                break missingId;
            }

            id = R.id.fl_share_toy;
            FrameLayout flShareToy = ViewBindings.findChildViewById(rootView, id);
            if (flShareToy == null) {
                break missingId;
            }

            id = R.id.iv_avatar_small_screen_title;
            AppCompatImageView ivAvatarSmallScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarSmallScreenTitle == null) {
                break missingId;
            }

            id = R.id.tv_full_screen_purchase_tips;
            TextView tvFullScreenPurchaseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvFullScreenPurchaseTips == null) {
                break missingId;
            }

            return new FragmentCreateUnityAvatarFullBinding(
                (FrameLayout) rootView,
                btnAvatarSmallScreen,
                flShareToy,
                ivAvatarSmallScreenTitle,
                tvFullScreenPurchaseTips
            );
        }
        // Turns the numeric id into its full resource name so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
