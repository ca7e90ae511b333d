/*
 * Wraps item_photostudio, a layout whose only bound view is its CardView root. bind rejects a null
 * view and casts it, and the inflate overloads inflate the layout and pass the result to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_photostudio.xml}.
 */
public final class ItemPhotostudioBinding implements ViewBinding {

    public final CardView rootCard;

    public ItemPhotostudioBinding(CardView rootCard) {
        this.rootCard = rootCard;
    }

    @Override
    public CardView getRoot() {
        return rootCard;
    }

    public static ItemPhotostudioBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups happen, so any non-null CardView binds successfully, while a view of
        // another type fails with a ClassCastException.
        return new ItemPhotostudioBinding((CardView) view);
    }

    public static ItemPhotostudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhotostudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photostudio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
