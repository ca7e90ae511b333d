/*
 * Binds the idea_bottom_self_view layout, a ConstraintLayout root with two ImageViews and two
 * TextViews held as final fields. The inflate overloads inflate the layout detached and add it to
 * the parent on request. They then call bind, which looks the four ids up in order and builds the
 * binding only once all four are found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class IdeaBottomSelfViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;


    public final ImageView clothesImage;
    public final ImageView stateImage;


    public final TextView clothesText;
    public final TextView stateText;

    /**
     * Assigns the views without checks; going through bind is what guarantees that none of them is
     * null.
     */
    public IdeaBottomSelfViewBinding(
            ConstraintLayout rootView,
            ImageView clothesImage,
            ImageView stateImage,
            TextView clothesText,
            TextView stateText) {
        this.rootView = rootView;
        this.clothesImage = clothesImage;
        this.stateImage = stateImage;
        this.clothesText = clothesText;
        this.stateText = stateText;
    }

    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IdeaBottomSelfViewBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached tree: with no parent, the root's layout attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }


    public static IdeaBottomSelfViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.idea_bottom_self_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains the four ids, including one inflated elsewhere, but the
     * root itself must be a ConstraintLayout for the final cast to pass.
     */
    public static IdeaBottomSelfViewBinding bind(View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId:
        {
            id = R.id.iv_self_bottom_clothes;
            ImageView clothesImage = (ImageView) rootView.findViewById(id);
            if (clothesImage == null) {
                break missingId;
            }

            id = R.id.iv_self_bottom_state;
            ImageView stateImage = (ImageView) rootView.findViewById(id);
            if (stateImage == null) {
                break missingId;
            }

            id = R.id.tv_self_bottom_clothes;
            TextView clothesText = (TextView) rootView.findViewById(id);
            if (clothesText == null) {
                break missingId;
            }

            id = R.id.tv_self_bottom_state;
            TextView stateText = (TextView) rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            return new IdeaBottomSelfViewBinding((ConstraintLayout) rootView, clothesImage,
                    stateImage, clothesText, stateText);
        }
        // Names the id the lookups stopped on, for example one ending in
        // id/tv_self_bottom_clothes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
