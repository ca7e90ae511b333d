/*
 * Binds the include_plog_leave_message layout, making a RelativeLayout root and eleven descendants
 * public final fields. The descendants include a NetworkErrorView, a ViewPager, four
 * RelativeLayouts and three TextViews. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent and pass it to bind, the one place that looks the views up. bind
 * resolves the eleven ids in a fixed order and builds the binding only when all are present; the
 * first absent id ends the search and is named in a NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class IncludePlogLeaveMessageBinding implements ViewBinding {
    public final RelativeLayout rootView;


    public final ImageView closeIcon;
    public final NetworkErrorView noNetContainer;
    public final RelativeLayout commentLayout;
    public final RelativeLayout declareLayout;
    public final RelativeLayout leaveMessageLayout;
    public final RelativeLayout topBarLayout;
    /**
     * A plain View, so no cast is applied to whatever view carries top_bar_line.
     */
    public final View topBarLine;

    public final TextView commentText;
    public final TextView declareBigText;
    public final TextView declareNormalText;

    public final ViewPager commentDeclarePager;

    /**
     * Takes the eleven views by position; several share a type, such as the four RelativeLayouts
     * and three TextViews, so the compiler cannot catch two of them passed in swapped order.
     */
    public IncludePlogLeaveMessageBinding(
            RelativeLayout rootView,
            ImageView closeIcon,
            NetworkErrorView noNetContainer,
            RelativeLayout commentLayout,
            RelativeLayout declareLayout,
            RelativeLayout leaveMessageLayout,
            RelativeLayout topBarLayout,
            View topBarLine,
            TextView commentText,
            TextView declareBigText,
            TextView declareNormalText,
            ViewPager commentDeclarePager) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.noNetContainer = noNetContainer;
        this.commentLayout = commentLayout;
        this.declareLayout = declareLayout;
        this.leaveMessageLayout = leaveMessageLayout;
        this.topBarLayout = topBarLayout;
        this.topBarLine = topBarLine;
        this.commentText = commentText;
        this.declareBigText = declareBigText;
        this.declareNormalText = declareNormalText;
        this.commentDeclarePager = commentDeclarePager;
    }

    @Override

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IncludePlogLeaveMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static IncludePlogLeaveMessageBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When given, the parent supplies layout params for the root; false keeps the return value
        // as the layout root, which bind casts to RelativeLayout.
        View root = inflater.inflate(R.layout.include_plog_leave_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePlogLeaveMessageBinding bind(View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId:
        {
            // Each lookup searches the whole tree under rootView, so the order here does not
            // change which view is found, only which missing id is reported first.
            id = R.id.iv_close_leave_view;
            ImageView closeIcon = (ImageView) rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.no_net_container;
            NetworkErrorView noNetContainer = (NetworkErrorView) rootView.findViewById(id);
            if (noNetContainer == null) {
                break missingId;
            }

            id = R.id.rl_comment;
            RelativeLayout commentLayout = (RelativeLayout) rootView.findViewById(id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.rl_declare;
            RelativeLayout declareLayout = (RelativeLayout) rootView.findViewById(id);
            if (declareLayout == null) {
                break missingId;
            }

            id = R.id.rl_leave_message;
            RelativeLayout leaveMessageLayout = (RelativeLayout) rootView.findViewById(id);
            if (leaveMessageLayout == null) {
                break missingId;
            }

            id = R.id.top_bar_leave;
            RelativeLayout topBarLayout = (RelativeLayout) rootView.findViewById(id);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.top_bar_line;
            View topBarLine = rootView.findViewById(id);
            if (topBarLine == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentText = (TextView) rootView.findViewById(id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_declare_big;
            TextView declareBigText = (TextView) rootView.findViewById(id);
            if (declareBigText == null) {
                break missingId;
            }

            id = R.id.tv_declare_normal;
            TextView declareNormalText = (TextView) rootView.findViewById(id);
            if (declareNormalText == null) {
                break missingId;
            }

            id = R.id.vp_comment_declare;
            // The last of eleven checks; for example, if both rl_declare and vp_comment_declare
            // were absent, the search would stop at rl_declare and this line would not run.
            ViewPager commentDeclarePager = (ViewPager) rootView.findViewById(id);
            if (commentDeclarePager == null) {
                break missingId;
            }

            return new IncludePlogLeaveMessageBinding((RelativeLayout) rootView, closeIcon,
                    noNetContainer, commentLayout, declareLayout, leaveMessageLayout, topBarLayout,
                    topBarLine, commentText, declareBigText, declareNormalText,
                    commentDeclarePager);
        }
        // id still holds the value assigned just before the failing break, so the message names
        // that one view, for instance with a name ending in id/no_net_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
