/*
 * Holds typed references to the views of the fragment_prop_public_goods layout: a comment list, an
 * empty-state view and an add-comment row with a text and an image, under a RelativeLayout root.
 * Its ids and field types match the plog detail comment binding one for one, but they are resolved
 * against this layout's own tree. inflate builds the layout and hands its root to bind, which
 * checks six ids in order and throws a NullPointerException naming the first one missing.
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

public final class FragmentPropPublicGoodsBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind casts it to RelativeLayout.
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

    public FragmentPropPublicGoodsBinding(@NonNull final RelativeLayout rootView,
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
    public static FragmentPropPublicGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPropPublicGoodsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false so the return value is this layout's top view; a given
        // parent still supplies its layout parameters.
        final View root = inflater.inflate(R.layout.fragment_prop_public_goods, parent, false);
        if (attachToParent) {
            // A null parent reaching this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPropPublicGoodsBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // A failed lookup breaks out with id naming that view: were ll_comment_view missing, the
        // message would name it, and tv_add_comment and user_profile would never be searched.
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

            // Reached only when all six lookups found a view; a root that is not a RelativeLayout
            // fails the cast with ClassCastException.
            return new FragmentPropPublicGoodsBinding((RelativeLayout) rootView, commentContent,
                    emptyCommitContent, listComment, commentView, addCommentText, userProfile);
        }
        // getResourceName expands the numeric id to its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
