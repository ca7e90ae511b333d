/*
 * Holds typed references to the two views of the fragment_plog_detail_declare layout, an
 * empty-state view and a list, under a RelativeLayout root. inflate builds the layout and passes
 * its root to bind, which finds both views by id and throws a NullPointerException naming the
 * first it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.widget.AutoPageErrorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPlogDetailDeclareBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AutoPageErrorView emptyLikesContent;

    /**
     * Resolved from the list_comment id, which the comment bindings also use; findViewById
     * searches only under the root given to bind, so the layouts stay apart.
     */
    @NonNull
    public final RecyclerView listComment;

    public FragmentPlogDetailDeclareBinding(@NonNull final RelativeLayout rootView,
            @NonNull final AutoPageErrorView emptyLikesContent,
            @NonNull final RecyclerView listComment) {
        this.rootView = rootView;
        this.emptyLikesContent = emptyLikesContent;
        this.listComment = listComment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPlogDetailDeclareBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlogDetailDeclareBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only lends layout parameters; attaching happens below, so inflate returns
        // this layout's top view.
        final View root = inflater.inflate(R.layout.fragment_plog_detail_declare, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlogDetailDeclareBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // Lookups run in field order; the first null breaks out with id still naming that view.
        missingId: {
            id = R.id.empty_likes_content;
            final AutoPageErrorView emptyLikesContent = rootView.findViewById(id);
            if (emptyLikesContent == null) {
                break missingId;
            }

            id = R.id.list_comment;
            final RecyclerView listComment = rootView.findViewById(id);
            if (listComment == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new FragmentPlogDetailDeclareBinding((RelativeLayout) rootView, emptyLikesContent,
                    listComment);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
