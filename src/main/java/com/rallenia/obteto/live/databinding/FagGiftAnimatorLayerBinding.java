/*
 * Binds the fag_gift_animator_layer layout: a FrameLayout root holding one included message layer
 * and one FrameLayout container. inflate inflates the layout and passes its root to bind. bind
 * looks up both children in order and throws a NullPointerException naming the first missing ID;
 * an instance is built only after both are found.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

/**
 * @see ViewBinding
 */
public final class FagGiftAnimatorLayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A binding over the included view with ID layerGiftMessageContinuous, created inside bind
     * rather than a raw View.
     */
    @NonNull
    public final LayerGiftMessageContinuousBinding layerGiftMessageContinuous;

    @NonNull
    public final FrameLayout pagGiftAnimLayout;

    @NonNull
    public static FagGiftAnimatorLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FagGiftAnimatorLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach; addView below does it, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fag_gift_animator_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FagGiftAnimatorLayerBinding(@NonNull FrameLayout rootView,
            @NonNull LayerGiftMessageContinuousBinding layerGiftMessageContinuous,
            @NonNull FrameLayout pagGiftAnimLayout) {
        this.rootView = rootView;
        this.layerGiftMessageContinuous = layerGiftMessageContinuous;
        this.pagGiftAnimLayout = pagGiftAnimLayout;
    }

    @NonNull
    public static FagGiftAnimatorLayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layerGiftMessageContinuous;
            View layerGiftMessageContinuous = ViewBindings.findChildViewById(rootView, id);
            if (layerGiftMessageContinuous == null) {
                break missingId;
            }
            // The included view is bound before pagGiftAnimLayout is looked up, so this nested
            // binding is created even if the later lookup then fails.
            LayerGiftMessageContinuousBinding binding_layerGiftMessageContinuous = LayerGiftMessageContinuousBinding.bind(layerGiftMessageContinuous);

            id = R.id.pagGiftAnimLayout;
            FrameLayout pagGiftAnimLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (pagGiftAnimLayout == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if bind is given a root of
            // another type.
            return new FagGiftAnimatorLayerBinding((FrameLayout) rootView, binding_layerGiftMessageContinuous, pagGiftAnimLayout);
        }
        // id still holds the last ID assigned before the break, so the message names the lookup
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
