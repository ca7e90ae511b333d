/*
 * Binds item_possible_friend, whose ConstraintLayout root holds an add TextView, a
 * RoundedImageView avatar, and name and remarks TextViews. bind checks them in that order and
 * constructs the binding when all four exist. Otherwise it throws a NullPointerException naming
 * the first missing ID. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent when asked, and return bind's result.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_possible_friend.xml}.
 */
public final class ItemPossibleFriendBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    /**
     * The layout view {@code R.id.btn_possible_friend_add}.
     */
    public final TextView addButton;

    /**
     * The layout view {@code R.id.riv_possible_friend}.
     */
    public final RoundedImageView avatar;

    /**
     * The layout view {@code R.id.tv_possible_friend_name}.
     */
    public final TextView nameText;

    /**
     * The layout view {@code R.id.tv_possible_friend_remarks}.
     */
    public final TextView remarksText;

    /**
     * Takes the references as given; only bind verifies that they are present.
     */
    public ItemPossibleFriendBinding(ConstraintLayout rootLayout, TextView addButton, RoundedImageView avatar, TextView nameText, TextView remarksText) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.avatar = avatar;
        this.nameText = nameText;
        this.remarksText = remarksText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemPossibleFriendBinding bind(View view) {
        int id;

        // The add control is looked up as a TextView, so a plain TextView or any subclass in the
        // layout satisfies it.
        id = R.id.btn_possible_friend_add;
        TextView addButton = view.findViewById(id);
        if (addButton != null) {
            id = R.id.riv_possible_friend;
            // RoundedImageView comes from an external library; a view with this ID but of another
            // type fails at this assignment with a ClassCastException.
            RoundedImageView avatar = view.findViewById(id);
            if (avatar != null) {
                id = R.id.tv_possible_friend_name;
                TextView nameText = view.findViewById(id);
                if (nameText != null) {
                    id = R.id.tv_possible_friend_remarks;
                    TextView remarksText = view.findViewById(id);
                    if (remarksText != null) {
                        return new ItemPossibleFriendBinding((ConstraintLayout) view, addButton, avatar, nameText, remarksText);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ItemPossibleFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPossibleFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent the root takes its layout params from it; attachToParent true
        // with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.item_possible_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
