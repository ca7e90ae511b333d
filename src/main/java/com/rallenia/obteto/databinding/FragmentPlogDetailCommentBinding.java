/*
 * Holds typed references to the views of the fragment_plog_detail_comment layout: a comment list,
 * an empty-state view, and an add-comment row made of a text and an image, all under a
 * RelativeLayout root. Callers either call inflate, which builds the layout and hands its root to
 * bind, or pass an existing root straight to bind. bind looks up the six children by id in a fixed
 * order and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.widget.AutoPageErrorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPlogDetailCommentBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts it to RelativeLayout and getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout commentContent;

    @NonNull
    public final AutoPageErrorView emptyCommitContent;

    @NonNull
    public final RecyclerView listComment;

    @NonNull
    public final LinearLayout commentView;

    @NonNull
    public final TextView addCommentText;

    @NonNull
    public final ImageView userProfile;

    /**
     * Stores the views as given without checking them; going through bind is what ensures each one
     * was found.
     */
    public FragmentPlogDetailCommentBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RelativeLayout commentContent,
            @NonNull final AutoPageErrorView emptyCommitContent,
            @NonNull final RecyclerView listComment, @NonNull final LinearLayout commentView,
            @NonNull final TextView addCommentText, @NonNull final ImageView userProfile) {
        this.rootView = rootView;
        this.commentContent = commentContent;
        this.emptyCommitContent = emptyCommitContent;
        this.listComment = listComment;
        this.commentView = commentView;
        this.addCommentText = addCommentText;
        this.userProfile = userProfile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPlogDetailCommentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlogDetailCommentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters and inflate returns the layout's own top view rather than the parent;
        // attaching is left to addView below.
        final View root = inflater.inflate(R.layout.fragment_plog_detail_comment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlogDetailCommentBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // Each lookup assigns id before searching, so a break leaves id naming the view that
        // failed: if comment_content is found but empty_commit_content is not, the error names
        // empty_commit_content and the later ids are never searched.
        missingId: {
            id = R.id.comment_content;
            final RelativeLayout commentContent = rootView.findViewById(id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.empty_commit_content;
            final AutoPageErrorView emptyCommitContent = rootView.findViewById(id);
            if (emptyCommitContent == null) {
                break missingId;
            }

            id = R.id.list_comment;
            final RecyclerView listComment = rootView.findViewById(id);
            if (listComment == null) {
                break missingId;
            }

            id = R.id.ll_comment_view;
            final LinearLayout commentView = rootView.findViewById(id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.tv_add_comment;
            final TextView addCommentText = rootView.findViewById(id);
            if (addCommentText == null) {
                break missingId;
            }

            id = R.id.user_profile;
            final ImageView userProfile = rootView.findViewById(id);
            if (userProfile == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new FragmentPlogDetailCommentBinding((RelativeLayout) rootView, commentContent,
                    emptyCommitContent, listComment, commentView, addCommentText, userProfile);
        }
        // getResourceName gives the id in package:type/entry form, so the message points at the
        // exact layout id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
