/*
 * Binds the item_plog_comment_list layout: a LinearLayout root holding a user image, several
 * comment TextViews, a nested open layout and a bottom divider view. bind walks the eight child
 * IDs in a fixed order, nesting each lookup inside the previous success check, so the constructor
 * runs only once all eight are non-null. On the first null it falls through with id still set to
 * that view's ID and throws a NullPointerException naming it. The inflate overloads inflate
 * without attaching, optionally add the root to the parent, then delegate to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_plog_comment_list.xml}.
 */
public final class ItemPlogCommentListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * The layout view {@code R.id.bottom_line}.
     */
    public final View bottomLine;

    /**
     * The layout view {@code R.id.ll_open}.
     */
    public final LinearLayout openLayout;

    /**
     * The layout view {@code R.id.tv_comment_content}.
     */
    public final TextView commentContent;

    /**
     * The layout view {@code R.id.tv_comment_mid}.
     */
    public final TextView commentMid;

    /**
     * The layout view {@code R.id.tv_comment_name_back}.
     */
    public final TextView commentNameBack;

    /**
     * The layout view {@code R.id.tv_comment_name_font}.
     */
    public final TextView commentNameFont;

    /**
     * The layout view {@code R.id.tv_comment_time}.
     */
    public final TextView commentTime;

    /**
     * The layout view {@code R.id.userImage}.
     */
    public final ImageView userImage;

    /**
     * Stores the references as given, without null checks; bind is the path that guarantees each
     * one is non-null.
     */
    public ItemPlogCommentListBinding(LinearLayout rootLayout, View bottomLine, LinearLayout openLayout, TextView commentContent, TextView commentMid, TextView commentNameBack, TextView commentNameFont, TextView commentTime, ImageView userImage) {
        this.rootLayout = rootLayout;
        this.bottomLine = bottomLine;
        this.openLayout = openLayout;
        this.commentContent = commentContent;
        this.commentMid = commentMid;
        this.commentNameBack = commentNameBack;
        this.commentNameFont = commentNameFont;
        this.commentTime = commentTime;
        this.userImage = userImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemPlogCommentListBinding bind(View view) {
        // id is reassigned before every lookup, so after the nested checks fail it still names the
        // missing view. For example, if tv_comment_mid is absent, the first three lookups succeed,
        // id equals R.id.tv_comment_mid, and the message shows that resource name.
        int id;

        id = R.id.bottom_line;
        View bottomLine = view.findViewById(id);
        if (bottomLine != null) {
            id = R.id.ll_open;
            LinearLayout openLayout = view.findViewById(id);
            if (openLayout != null) {
                id = R.id.tv_comment_content;
                TextView commentContent = view.findViewById(id);
                if (commentContent != null) {
                    id = R.id.tv_comment_mid;
                    TextView commentMid = view.findViewById(id);
                    if (commentMid != null) {
                        id = R.id.tv_comment_name_back;
                        TextView commentNameBack = view.findViewById(id);
                        if (commentNameBack != null) {
                            id = R.id.tv_comment_name_font;
                            TextView commentNameFont = view.findViewById(id);
                            if (commentNameFont != null) {
                                id = R.id.tv_comment_time;
                                TextView commentTime = view.findViewById(id);
                                if (commentTime != null) {
                                    id = R.id.userImage;
                                    ImageView userImage = view.findViewById(id);
                                    if (userImage != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // is cast unchecked to LinearLayout.
                                        return new ItemPlogCommentListBinding((LinearLayout) view, bottomLine, openLayout, commentContent, commentMid, commentNameBack, commentNameFont, commentTime, userImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ItemPlogCommentListBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no parent-derived layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ItemPlogCommentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself. When
        // attachToParent is true the root is added to parent afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_plog_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
