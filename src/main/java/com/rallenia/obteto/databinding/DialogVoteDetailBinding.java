/*
 * Exposes the views of the dialog_vote_detail layout: a RelativeLayout root with a close icon,
 * title and content texts, a tip text, two RecyclerViews for votes and vote options, and a
 * SmartRefreshLayout. The inflate overloads create the layout and pass its root to bind. bind
 * locates the seven children by id in a fixed order and stores them in final fields through the
 * constructor. If any child is missing, bind throws instead of returning, so a returned binding
 * always has every view set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogVoteDetailBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvVoteList;

    @NonNull
    public final RecyclerView rvVoteOptionList;

    @NonNull
    public final SmartRefreshLayout srfRefresh;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVoteListTip;

    public DialogVoteDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose,
                                   @NonNull RecyclerView rvVoteList, @NonNull RecyclerView rvVoteOptionList,
                                   @NonNull SmartRefreshLayout srfRefresh, @NonNull TextView tvContent,
                                   @NonNull TextView tvTitle, @NonNull TextView tvVoteListTip) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvVoteList = rvVoteList;
        this.rvVoteOptionList = rvVoteOptionList;
        this.srfRefresh = srfRefresh;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvVoteListTip = tvVoteListTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attach set to false means the returned view is the dialog root, which
        // bind casts to RelativeLayout. Attaching it by hand afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vote_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogVoteDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching. The first null result falls through to the
        // code after this block with id still set to that view.
        missingId:
        {
            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose != null) {
                id = R.id.rv_vote_list;
                RecyclerView rvVoteList = rootView.findViewById(id);
                if (rvVoteList != null) {
                    id = R.id.rv_vote_option_list;
                    RecyclerView rvVoteOptionList = rootView.findViewById(id);
                    if (rvVoteOptionList != null) {
                        // findViewById searches the whole subtree under the root, so a child
                        // nested inside srf_refresh or another container is still found.
                        id = R.id.srf_refresh;
                        SmartRefreshLayout srfRefresh = rootView.findViewById(id);
                        if (srfRefresh != null) {
                            id = R.id.tv_content;
                            TextView tvContent = rootView.findViewById(id);
                            if (tvContent != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = rootView.findViewById(id);
                                if (tvTitle != null) {
                                    id = R.id.tv_vote_list_tip;
                                    TextView tvVoteListTip = rootView.findViewById(id);
                                    if (tvVoteListTip != null) {
                                        // A root that is not a RelativeLayout throws
                                        // ClassCastException here, after all seven children have
                                        // been found.
                                        return new DialogVoteDetailBinding((RelativeLayout) rootView, ivClose,
                                                rvVoteList, rvVoteOptionList, srfRefresh, tvContent, tvTitle,
                                                tvVoteListTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rv_vote_option_list is absent, iv_close and rv_vote_list succeed, the
        // search stops at the third step, and the exception message ends with
        // id/rv_vote_option_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
