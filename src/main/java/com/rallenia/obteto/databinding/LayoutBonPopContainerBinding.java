/*
 * Wraps the layout_bon_pop_container layout: a ConstraintLayout root holding two FrameLayouts, two
 * image views and a TextView, each exposed as a final field. Both inflate paths produce the tree
 * and then call bind, which looks up the five children by ID in order. bind stops at the first one
 * missing and throws with its resource name; otherwise it builds the holder around the cast root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutBonPopContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flPosition;

    /**
     * The binding only exposes this FrameLayout; anything placed inside it is managed by callers,
     * not by this class.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivDrag;

    @NonNull
    public final TextView tvPosition;

    private LayoutBonPopContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flPosition, @NonNull FrameLayout fragmentContainer,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDrag,
            @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.flPosition = flPosition;
        this.fragmentContainer = fragmentContainer;
        this.ivClose = ivClose;
        this.ivDrag = ivDrag;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBonPopContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching; the root's layout_ attributes are not resolved into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBonPopContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams generation, because attachToRoot is false, so
        // the returned view is always the layout root.
        View root = inflater.inflate(R.layout.layout_bon_pop_container, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBonPopContainerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Each step first stores the ID in id and then searches for it, so when a break
            // happens id names the view that was not found.
            id = R.id.fl_position;
            FrameLayout flPosition = ViewBindings.findChildViewById(rootView, id);
            if (flPosition == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            // If fl_position and fragment_container resolve but iv_close does not, the block exits
            // here, and iv_drag and tv_position are never looked up.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_drag;
            AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            // The constructor argument order matches the field order, with both FrameLayouts
            // first.
            return new LayoutBonPopContainerBinding((ConstraintLayout) rootView, flPosition,
                    fragmentContainer, ivClose, ivDrag, tvPosition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown for any missing child; the message text is the fixed prefix followed by
        // the resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
