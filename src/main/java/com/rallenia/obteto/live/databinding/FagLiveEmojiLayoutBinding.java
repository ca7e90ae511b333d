/*
 * Binds the fag_live_emoji_layout layout, whose LinearLayout root holds an image view and a
 * RecyclerView. Both inflate methods end in bind. bind checks the two IDs in order and either
 * builds the binding or throws a NullPointerException with the resource name of the first missing
 * one.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

/**
 * @see ViewBinding
 */
public final class FagLiveEmojiLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivEmojiMenuIcon;

    @NonNull
    public final RecyclerView rvEmojiList;

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params from
     * a container.
     */
    @NonNull
    public static FagLiveEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FagLiveEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fag_live_emoji_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FagLiveEmojiLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivEmojiMenuIcon, @NonNull RecyclerView rvEmojiList) {
        this.rootView = rootView;
        this.ivEmojiMenuIcon = ivEmojiMenuIcon;
        this.rvEmojiList = rvEmojiList;
    }

    @NonNull
    public static FagLiveEmojiLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivEmojiMenuIcon;
            // A view with this ID that is not an AppCompatImageView makes the cast throw
            // ClassCastException instead of the missing-ID error.
            AppCompatImageView ivEmojiMenuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmojiMenuIcon == null) {
                break missingId;
            }

            id = R.id.rvEmojiList;
            RecyclerView rvEmojiList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvEmojiList == null) {
                break missingId;
            }

            // Both children are non-null here; the root must be a LinearLayout for this cast to
            // succeed.
            return new FagLiveEmojiLayoutBinding((LinearLayout) rootView, ivEmojiMenuIcon, rvEmojiList);
        }
        // Reached only through a break, with id set to the ID that was not found. For example,
        // rvEmojiList is named when the icon exists but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
