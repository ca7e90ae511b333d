/*
 * Binds a list row layout with a chat button text view, a profile header and two text views for
 * nickname and a user field, held under a ConstraintLayout root. The inflate overloads build the
 * hierarchy and pass it to bind. bind finds the four children in a fixed order and builds the
 * binding only if every one exists, otherwise throwing with the missing view's resource name.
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

public final class ItemVisitorLogWhoSeeILockedBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnChatVisitor;
    @NonNull
    public final IdProfileHeaderView profile;
    @NonNull
    public final AppCompatTextView tvNickName;
    @NonNull
    public final AppCompatTextView tvUserField;
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ItemVisitorLogWhoSeeILockedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnChatVisitor, @NonNull IdProfileHeaderView profile, @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvUserField) {
        this.rootView = rootView;
        this.btnChatVisitor = btnChatVisitor;
        this.profile = profile;
        this.tvNickName = tvNickName;
        this.tvUserField = tvUserField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVisitorLogWhoSeeILockedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitorLogWhoSeeILockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout parameters; the explicit addView below is what
        // attaches the view.
        View root = inflater.inflate(R.layout.item_visitor_log_who_see_i_locked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVisitorLogWhoSeeILockedBinding bind(@NonNull View rootView) {
        // Order is btnChatVisitor, profile, tvNickName, tvUserField; id holds the current
        // candidate, so a missing profile stops the chain with id equal to R.id.profile and
        // neither text view is looked up.
        int id = R.id.btnChatVisitor;
        AppCompatTextView btnChatVisitor = ViewBindings.findChildViewById(rootView, id);
        if (btnChatVisitor != null) {
            id = R.id.profile;
            IdProfileHeaderView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile != null) {
                id = R.id.tvNickName;
                AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
                if (tvNickName != null) {
                    id = R.id.tvUserField;
                    AppCompatTextView tvUserField = ViewBindings.findChildViewById(rootView, id);
                    if (tvUserField != null) {
                        return new ItemVisitorLogWhoSeeILockedBinding((ConstraintLayout)rootView, btnChatVisitor, profile, tvNickName, tvUserField);
                    }
                }
            }
        }
        // Only reached when some lookup returned null; the message is the fixed prefix followed by
        // the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
