/*
 * Holds typed references into the layout_bonergy_recycle layout: a MaterialButton, a close image,
 * two text views, a RoundFrameLayout and an image, all under a ConstraintLayout root. inflate
 * builds the tree and defers to bind, which fetches the six children by ID in a fixed order. bind
 * returns the finished holder only when all are present and otherwise throws, naming the first
 * absent ID. Nothing is cached beyond the final fields, so each inflate or bind call yields an
 * independent holder.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class LayoutBonergyRecycleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView intro;

    /**
     * This is a RoundFrameLayout from an external library; its lookup fails with
     * ClassCastException if the view with this ID is of another class.
     */
    @NonNull
    public final RoundFrameLayout recycleBg;

    @NonNull
    public final AppCompatImageView recycleBgImage;

    @NonNull
    public final AppCompatTextView title;

    private LayoutBonergyRecycleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button, @NonNull AppCompatImageView close,
            @NonNull AppCompatTextView intro, @NonNull RoundFrameLayout recycleBg,
            @NonNull AppCompatImageView recycleBgImage, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.close = close;
        this.intro = intro;
        this.recycleBg = recycleBg;
        this.recycleBgImage = recycleBgImage;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBonergyRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the result is detached and
        // without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBonergyRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent,
        // keeping bind's argument the same in both branches.
        View root = inflater.inflate(R.layout.layout_bonergy_recycle, parent, false);
        if (attachToParent) {
            // parent must not be null here, which only matters when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBonergyRecycleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // The six lookups below share one pattern: set id, search, and break on null, so id
            // always holds the ID of the last view attempted.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.intro;
            AppCompatTextView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.recycle_bg;
            // Example: if button, close and intro resolve but recycle_bg does not, id equals
            // R.id.recycle_bg, recycle_bg_image and title are skipped, and the message names
            // recycle_bg.
            RoundFrameLayout recycleBg = ViewBindings.findChildViewById(rootView, id);
            if (recycleBg == null) {
                break missingId;
            }

            id = R.id.recycle_bg_image;
            AppCompatImageView recycleBgImage = ViewBindings.findChildViewById(rootView, id);
            if (recycleBgImage == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Every local is non-null here; rootView is cast to ConstraintLayout, which throws if
            // the root has a different type.
            return new LayoutBonergyRecycleBinding((ConstraintLayout) rootView, button, close,
                    intro, recycleBg, recycleBgImage, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
