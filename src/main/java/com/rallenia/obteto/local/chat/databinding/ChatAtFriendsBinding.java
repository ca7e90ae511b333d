/*
 * Wraps the chat_at_friends layout in a holder for its RelativeLayout root and the RecyclerView
 * inside it. inflate builds the views and sends the root to bind, or callers bind a view they
 * already have. Only the RecyclerView is looked up by id. The rlAtFriends field is filled with the
 * root itself.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ChatAtFriendsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlAtFriends;

    @NonNull
    public final RecyclerView rvAtFriends;

    @NonNull
    public static ChatAtFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root's own layout attributes
        // therefore get no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAtFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_at_friends, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException at
            // addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that the rlAtFriends field holds.
        return rootView;
    }

    private ChatAtFriendsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlAtFriends, @NonNull RecyclerView rvAtFriends) {
        this.rootView = rootView;
        this.rlAtFriends = rlAtFriends;
        this.rvAtFriends = rvAtFriends;
    }

    @NonNull
    public static ChatAtFriendsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is needed, because this field is the root view itself. The cast throws
            // ClassCastException when the root is not a RelativeLayout.
            RelativeLayout rlAtFriends = (RelativeLayout) rootView;
            id = R.id.rv_at_friends;
            // The search covers views below rootView. If the only view with this id were the root,
            // it would not be found.
            RecyclerView rvAtFriends = ViewBindings.findChildViewById(rootView, id);
            if (rvAtFriends == null) {
                break missingId;
            }

            // rootView and rlAtFriends are passed as the same object, so getRoot() == rlAtFriends
            // holds for every instance.
            return new ChatAtFriendsBinding((RelativeLayout) rootView, rlAtFriends, rvAtFriends);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
