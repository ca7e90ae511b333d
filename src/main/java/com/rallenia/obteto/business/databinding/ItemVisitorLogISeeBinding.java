/*
 * Binds one row layout showing a profile header, a nickname view and a timestamp text, all found
 * by id beneath a ConstraintLayout root. The binding is built only through inflate or bind; bind
 * requires all three children and otherwise throws with the resource name of the first missing
 * one.
 */
package com.rallenia.obteto.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.business.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class ItemVisitorLogISeeBinding implements ViewBinding {
    @NonNull
    public final IdProfileHeaderView profile;
    @NonNull
    public final NickNameTextView tvNickName;
    @NonNull
    public final AppCompatTextView tvTimestamp;
    /**
     * Top of the row hierarchy, as passed to bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ItemVisitorLogISeeBinding(@NonNull ConstraintLayout rootView, @NonNull IdProfileHeaderView profile, @NonNull NickNameTextView tvNickName, @NonNull AppCompatTextView tvTimestamp) {
        this.rootView = rootView;
        this.profile = profile;
        this.tvNickName = tvNickName;
        this.tvTimestamp = tvTimestamp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVisitorLogISeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitorLogISeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the row layout parameters
        // from that parent while keeping it detached; addView attaches it only on request.
        View root = inflater.inflate(R.layout.item_visitor_log_i_see, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVisitorLogISeeBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before searching, so the thrown message refers to the view
        // that was missing: a row lacking tvTimestamp reports the resource name of
        // R.id.tvTimestamp.
        int id = R.id.profile;
        IdProfileHeaderView profile = ViewBindings.findChildViewById(rootView, id);
        if (profile != null) {
            id = R.id.tvNickName;
            NickNameTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName != null) {
                id = R.id.tvTimestamp;
                AppCompatTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
                if (tvTimestamp != null) {
                    // If the root is not a ConstraintLayout, this cast throws ClassCastException
                    // rather than the NullPointerException below.
                    return new ItemVisitorLogISeeBinding((ConstraintLayout)rootView, profile, tvNickName, tvTimestamp);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
