/*
 * Binds the second tips popup layout: a FrameLayout root holding one AppCompatImageView and two
 * TextViews. Both inflate overloads produce the view tree and pass it to bind, which finds the
 * three children by id in a fixed order and either builds the binding or throws naming the first
 * missing id. Callers then reach the image and both texts through final fields instead of
 * searching the tree.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

/**
 * @noinspection NullableProblems
 */
public final class LayoutPopupWindowTips2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView tips;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Arguments follow the order bind passes them; tv1 and tv2 share a type, so exchanging them
     * compiles but swaps which label each field controls.
     */
    public LayoutPopupWindowTips2Binding(@NonNull FrameLayout rootView,
                                         @NonNull AppCompatImageView tips, @NonNull TextView tv1,
                                         @NonNull TextView tv2) {
        this.rootView = rootView;
        this.tips = tips;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupWindowTips2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false so parent only lends layout parameters; when
     * attachToParent is true addView is called on parent, which must then be non-null.
     */
    @NonNull
    public static LayoutPopupWindowTips2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_popup_window_tips2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupWindowTips2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            // Search order is tips, tv1, tv2; with both tv1 and tv2 absent, only tv1 is reported
            // because the block is left at its check.
            id = R.id.tips;
            AppCompatImageView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            // Reached only when all three children were found; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new LayoutPopupWindowTips2Binding((FrameLayout) rootView, tips, tv1, tv2);
        }
        // getResourceName converts the numeric id to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
