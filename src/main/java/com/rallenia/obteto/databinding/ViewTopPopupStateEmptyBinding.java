/*
 * Binds a popup layout rooted at a ConstraintLayout with a click view and an editable content
 * field. inflate builds the tree and delegates to bind, which checks the two children by id in a
 * fixed order. It stops at the first one not found and reports its id in a NullPointerException.
 * The constraint field is not looked up by id: it is the root itself, so constraint and getRoot
 * refer to the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewTopPopupStateEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View click;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final EditText tvContent;

    @NonNull
    public static ViewTopPopupStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopPopupStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so that bind receives the layout root rather
        // than the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_top_popup_state_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewTopPopupStateEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View click,
                                          @NonNull ConstraintLayout constraint, @NonNull EditText tvContent) {
        this.rootView = rootView;
        this.click = click;
        this.constraint = constraint;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ViewTopPopupStateEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.click;
            View click = ViewBindings.findChildViewById(rootView, id);
            if (click == null) {
                break missingId;
            }

            // There is no lookup here: the root is reused as constraint. The cast throws
            // ClassCastException if bind is handed a view that is not a ConstraintLayout.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            EditText tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ViewTopPopupStateEmptyBinding((ConstraintLayout) rootView, click, constraint,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
