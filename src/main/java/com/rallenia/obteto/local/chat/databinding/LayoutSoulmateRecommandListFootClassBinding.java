/*
 * Inflates or wraps a LinearLayout-rooted layout with one required TextView child named content.
 * Calls go from either inflate overload to bind, which finds content by id, throws with the
 * resource name if it is missing, and otherwise builds the binding.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class LayoutSoulmateRecommandListFootClassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    private LayoutSoulmateRecommandListFootClassBinding(@NonNull LinearLayout rootView,
            @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSoulmateRecommandListFootClassBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSoulmateRecommandListFootClassBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent here only for layout params and never attaches, so the returned
        // view is the layout's own root.
        View root = inflater.inflate(R.layout.layout_soulmate_recommand_list_foot_class, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation and before binding; a null parent with
            // attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSoulmateRecommandListFootClassBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // R.id.content is kept in id so the message after the block can name it.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root throws ClassCastException.
            return new LayoutSoulmateRecommandListFootClassBinding((LinearLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose message is the full resource name appended
        // to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
