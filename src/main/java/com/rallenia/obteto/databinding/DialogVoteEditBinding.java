/*
 * Gives final-field access to the views of the dialog_vote_edit layout under a RelativeLayout
 * root: done and close controls, a content edit field, an add-option row, a vote RecyclerView, a
 * ConstraintLayout container, and title and tip texts. inflate creates the layout and passes its
 * root to bind; bind can also be called on a root inflated elsewhere. bind looks up nine children
 * by id in order and constructs the object only if all of them are found. rlRoot is not looked up
 * but taken from the root itself, so rlRoot and rootView are the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogVoteEditBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btDone;

    /**
     * This view is found by the id clRoot inside the root; unlike rlRoot, it is a separate child
     * view and not the root.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llAddOption;

    /**
     * This is always the same RelativeLayout as rootView, because bind assigns the root itself
     * rather than searching for an id.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RecyclerView rvVoteList;

    @NonNull
    public final TextView tvTakePhotoTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleTip;

    public DialogVoteEditBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btDone,
                                 @NonNull ConstraintLayout clRoot, @NonNull EditText etContent,
                                 @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llAddOption,
                                 @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvVoteList,
                                 @NonNull TextView tvTakePhotoTip, @NonNull TextView tvTitle,
                                 @NonNull TextView tvTitleTip) {
        this.rootView = rootView;
        this.btDone = btDone;
        this.clRoot = clRoot;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.llAddOption = llAddOption;
        this.rlRoot = rlRoot;
        this.rvVoteList = rvVoteList;
        this.tvTakePhotoTip = tvTakePhotoTip;
        this.tvTitle = tvTitle;
        this.tvTitleTip = tvTitleTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater does not attach the view, so root stays the layout's own top view. With
        // attachToParent true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_vote_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogVoteEditBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup leave this block with id set to the first missing view.
        // Views are checked in the order bt_done, clRoot, et_content, iv_close, ll_add_option, and
        // then the list and text views.
        missingId:
        {
            id = R.id.bt_done;
            AppCompatButton btDone = rootView.findViewById(id);
            if (btDone != null) {
                id = R.id.clRoot;
                ConstraintLayout clRoot = rootView.findViewById(id);
                if (clRoot != null) {
                    id = R.id.et_content;
                    EditText etContent = rootView.findViewById(id);
                    if (etContent != null) {
                        id = R.id.iv_close;
                        AppCompatImageView ivClose = rootView.findViewById(id);
                        if (ivClose != null) {
                            id = R.id.ll_add_option;
                            LinearLayout llAddOption = rootView.findViewById(id);
                            if (llAddOption != null) {
                                // The cast sits between lookups, so a root that is not a
                                // RelativeLayout throws ClassCastException here, before
                                // rv_vote_list and the text views are checked.
                                RelativeLayout rlRoot = (RelativeLayout) rootView;

                                id = R.id.rv_vote_list;
                                RecyclerView rvVoteList = rootView.findViewById(id);
                                if (rvVoteList != null) {
                                    id = R.id.tv_take_photo_tip;
                                    TextView tvTakePhotoTip = rootView.findViewById(id);
                                    if (tvTakePhotoTip != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = rootView.findViewById(id);
                                        if (tvTitle != null) {
                                            id = R.id.tv_title_tip;
                                            TextView tvTitleTip = rootView.findViewById(id);
                                            if (tvTitleTip != null) {
                                                return new DialogVoteEditBinding((RelativeLayout) rootView, btDone,
                                                        clRoot, etContent, ivClose, llAddOption, rlRoot, rvVoteList,
                                                        tvTakePhotoTip, tvTitle, tvTitleTip);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking ll_add_option passes the first four lookups, stops at the
        // fifth, and reports a name ending in id/ll_add_option. The cast is never reached in that
        // case, so a wrong root type goes unnoticed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
