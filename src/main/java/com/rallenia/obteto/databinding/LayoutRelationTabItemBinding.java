/*
 * Binds a tab item layout whose root is a ConstraintLayout holding a number text, a title text and
 * a plain view line, and gives typed access to each. inflate builds the tree from the layout
 * resource and passes it to bind, which finds the three children by id and throws with the name of
 * the first one absent. bind can also be called on a tree inflated elsewhere.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutRelationTabItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; the three public fields are views found beneath
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vTitleLine;

    private LayoutRelationTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvNum,
            @NonNull AppCompatTextView tvTitle, @NonNull View vTitleLine) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.vTitleLine = vTitleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRelationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRelationTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching, so parent only supplies layout params.
        // The addView below does the attach, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_relation_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRelationTabItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // id holds whichever id was being looked up when a break happens, so the error names the
        // first missing view. For example, with tv_num found and tv_title absent, the message ends
        // in id/tv_title.
        missingId: {
            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_title_line;
            View vTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than a missing-id message.
            return new LayoutRelationTabItemBinding((ConstraintLayout) rootView, tvNum, tvTitle, vTitleLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
