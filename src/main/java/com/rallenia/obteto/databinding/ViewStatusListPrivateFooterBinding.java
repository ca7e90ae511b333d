/*
 * Wraps an inflated footer layout whose root is a ConstraintLayout holding one text view, and
 * gives typed access to both. Either inflate overload builds the view tree from the layout
 * resource and hands the root to bind. bind looks up the child by id and throws if it is absent.
 * bind can also be called directly on a root that was inflated elsewhere.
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

public final class ViewStatusListPrivateFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvNoMore;

    @NonNull
    public static ViewStatusListPrivateFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatusListPrivateFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from
        // parent, while attaching is left to the check below. A true attachToParent with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.view_status_list_private_footer, parent, false);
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

    private ViewStatusListPrivateFooterBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatTextView tvNoMore) {
        this.rootView = rootView;
        this.tvNoMore = tvNoMore;
    }

    @NonNull
    public static ViewStatusListPrivateFooterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.tv_no_more;
            AppCompatTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMore == null) {
                break missingId;
            }

            return new ViewStatusListPrivateFooterBinding((ConstraintLayout) rootView, tvNoMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
