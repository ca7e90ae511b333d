/*
 * Binds a status header row whose ConstraintLayout root holds a status icon, mood text, more
 * image, time text and name text. bind exposes the root twice, as getRoot and as clStateTextRoot,
 * then finds the five children by id and throws with the name of the first absent one. inflate
 * builds the tree from the layout resource before calling bind.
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

import com.rallenia.obteto.R;

public final class LayoutStatusTextDescribeBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also stored in clStateTextRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both. Changes made through
     * either reference act on one view.
     */
    @NonNull
    public final ConstraintLayout clStateTextRoot;

    @NonNull
    public final AppCompatImageView ivStatusIcon;

    /**
     * ivStatusMood and ivStatusTime are AppCompatTextView fields, so they take text, not
     * drawables.
     */
    @NonNull
    public final AppCompatTextView ivStatusMood;

    @NonNull
    public final AppCompatImageView ivStatusMore;

    @NonNull
    public final AppCompatTextView ivStatusTime;

    @NonNull
    public final AppCompatTextView tvStatusName;

    private LayoutStatusTextDescribeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStateTextRoot, @NonNull AppCompatImageView ivStatusIcon,
            @NonNull AppCompatTextView ivStatusMood, @NonNull AppCompatImageView ivStatusMore,
            @NonNull AppCompatTextView ivStatusTime, @NonNull AppCompatTextView tvStatusName) {
        this.rootView = rootView;
        this.clStateTextRoot = clStateTextRoot;
        this.ivStatusIcon = ivStatusIcon;
        this.ivStatusMood = ivStatusMood;
        this.ivStatusMore = ivStatusMore;
        this.ivStatusTime = ivStatusTime;
        this.tvStatusName = tvStatusName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStatusTextDescribeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatusTextDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; the addView below does it, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_status_text_describe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStatusTextDescribeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // Unlike the other bindings, the root cast comes first here. A root that is not a
            // ConstraintLayout throws ClassCastException before any child lookup.
            ConstraintLayout clStateTextRoot = (ConstraintLayout) rootView;
            // Lookups proceed in this order; the first null leaves id at that view's id, so the
            // message names only the first absent view.
            id = R.id.iv_status_icon;
            AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusIcon == null) {
                break missingId;
            }

            id = R.id.iv_status_mood;
            AppCompatTextView ivStatusMood = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusMood == null) {
                break missingId;
            }

            id = R.id.iv_status_more;
            AppCompatImageView ivStatusMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusMore == null) {
                break missingId;
            }

            id = R.id.iv_status_time;
            AppCompatTextView ivStatusTime = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusTime == null) {
                break missingId;
            }

            id = R.id.tv_status_name;
            AppCompatTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusName == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts yield the same ConstraintLayout,
            // which fills two fields.
            return new LayoutStatusTextDescribeBinding((ConstraintLayout) rootView, clStateTextRoot, ivStatusIcon,
                    ivStatusMood, ivStatusMore, ivStatusTime, tvStatusName);
        }
        // Reached only by a break; for example, with iv_status_icon found and iv_status_mood
        // absent, the message names iv_status_mood.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
