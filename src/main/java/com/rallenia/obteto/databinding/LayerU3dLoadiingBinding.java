/*
 * Binds the layer_u3d_loadiing layout: a ConstraintLayout root holding a guideline, a close image,
 * a RecycleLottieAnimatorView and a KeywordView, each exposed as a final field. Both inflate
 * overloads build the tree and pass it to bind, which looks up the four children by ID in a fixed
 * order. bind either returns a holder with every child set or throws, naming the first child it
 * could not find. One holder belongs to exactly one inflated tree and keeps no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.KeywordView;

public final class LayerU3dLoadiingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline draws nothing, but it is still a required child, so bind fails if its ID is
     * absent from the layout.
     */
    @NonNull
    public final Guideline guideline18;

    @NonNull
    public final AppCompatImageView ivUnityLoadingClose;

    @NonNull
    public final RecycleLottieAnimatorView playerUnityLoading;

    @NonNull
    public final KeywordView progressPercent;

    private LayerU3dLoadiingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline18, @NonNull AppCompatImageView ivUnityLoadingClose,
            @NonNull RecycleLottieAnimatorView playerUnityLoading,
            @NonNull KeywordView progressPercent) {
        this.rootView = rootView;
        this.guideline18 = guideline18;
        this.ivUnityLoadingClose = ivUnityLoadingClose;
        this.playerUnityLoading = playerUnityLoading;
        this.progressPercent = progressPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerU3dLoadiingBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a shortcut for inflating with no parent and no attaching; the returned root has
        // no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerU3dLoadiingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes resolve
        // against that parent while still returning the layout root itself.
        View root = inflater.inflate(R.layout.layer_u3d_loadiing, parent, false);
        if (attachToParent) {
            // This line needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayerU3dLoadiingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Example: if guideline18 and ivUnityLoadingClose resolve but player_unity_loading
            // does not, id is left at R.id.player_unity_loading, progressPercent is never
            // searched, and the exception message carries that resource's full name.
            id = R.id.guideline18;
            Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
            if (guideline18 == null) {
                break missingId;
            }

            id = R.id.ivUnityLoadingClose;
            AppCompatImageView ivUnityLoadingClose = ViewBindings.findChildViewById(rootView, id);
            if (ivUnityLoadingClose == null) {
                break missingId;
            }

            id = R.id.player_unity_loading;
            RecycleLottieAnimatorView playerUnityLoading = ViewBindings.findChildViewById(rootView, id);
            if (playerUnityLoading == null) {
                break missingId;
            }

            id = R.id.progressPercent;
            KeywordView progressPercent = ViewBindings.findChildViewById(rootView, id);
            if (progressPercent == null) {
                break missingId;
            }

            // Constructor arguments must stay in the same order as the fields they fill; all four
            // are non-null at this point.
            return new LayerU3dLoadiingBinding((ConstraintLayout) rootView, guideline18,
                    ivUnityLoadingClose, playerUnityLoading, progressPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked exception, so it surfaces at the inflate or bind call site
        // unless a caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
