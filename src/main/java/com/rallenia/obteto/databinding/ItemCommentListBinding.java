/*
 * Keeps typed references to the views of one comment list row, including the profile header,
 * nickname, comment text, time and thumb-up views. Inflate builds R.layout.item_comment_list with
 * the same parent handling as the other bindings. Bind then looks up each view by ID in
 * declaration order inside a labeled block. The first null result breaks out with id set to that
 * view's ID, which becomes a resource name in the thrown exception. Bind calls the private
 * constructor only when every lookup succeeds, so all public fields are non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.NickNameTextView;

/**
 * 评论列表项布局
 */
public final class ItemCommentListBinding implements ViewBinding {
    /**
     * Cast from the inflated root in bind, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivThumbUp;

    /**
     * Declared as RecycleLottieAnimatorView, so the view under R.id.lavThumbUpLike must be that
     * class or a subclass of it. The same holds for tvNickName and userImage with their own
     * classes.
     */
    @NonNull
    public final RecycleLottieAnimatorView lavThumbUpLike;

    @NonNull
    public final LinearLayout layoutTopLineContainer;

    @NonNull
    public final LinearLayout llThumbContainer;

    @NonNull
    public final LinearLayout llTimeLayout;

    @NonNull
    public final TextView tvAuthorThumbUpFlag;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final NickNameTextView tvNickName;

    @NonNull
    public final TextView tvThumbUpCount;

    @NonNull
    public final UserOnlineStatusHeaderView userImage;

    /**
     * Private; bind is the only caller, and it passes views already checked for null.
     */
    private ItemCommentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivThumbUp,
            @NonNull RecycleLottieAnimatorView lavThumbUpLike,
            @NonNull LinearLayout layoutTopLineContainer,
            @NonNull LinearLayout llThumbContainer,
            @NonNull LinearLayout llTimeLayout,
            @NonNull TextView tvAuthorThumbUpFlag,
            @NonNull TextView tvCommentContent,
            @NonNull TextView tvCommentTime,
            @NonNull NickNameTextView tvNickName,
            @NonNull TextView tvThumbUpCount,
            @NonNull UserOnlineStatusHeaderView userImage) {
        this.rootView = rootView;
        this.ivThumbUp = ivThumbUp;
        this.lavThumbUpLike = lavThumbUpLike;
        this.layoutTopLineContainer = layoutTopLineContainer;
        this.llThumbContainer = llThumbContainer;
        this.llTimeLayout = llTimeLayout;
        this.tvAuthorThumbUpFlag = tvAuthorThumbUpFlag;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentTime = tvCommentTime;
        this.tvNickName = tvNickName;
        this.tvThumbUpCount = tvThumbUpCount;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attachment, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When parent is given, it only shapes the root's
        // layout params before the optional addView below.
        View root = inflater.inflate(R.layout.item_comment_list, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentListBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.ivThumbUp;
            ImageView ivThumbUp = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbUp == null) {
                break missingId;
            }

            id = R.id.lavThumbUpLike;
            RecycleLottieAnimatorView lavThumbUpLike = ViewBindings.findChildViewById(rootView, id);
            if (lavThumbUpLike == null) {
                break missingId;
            }

            id = R.id.layoutTopLineContainer;
            LinearLayout layoutTopLineContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopLineContainer == null) {
                break missingId;
            }

            id = R.id.llThumbContainer;
            LinearLayout llThumbContainer = ViewBindings.findChildViewById(rootView, id);
            if (llThumbContainer == null) {
                break missingId;
            }

            id = R.id.llTimeLayout;
            LinearLayout llTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTimeLayout == null) {
                break missingId;
            }

            id = R.id.tvAuthorThumbUpFlag;
            TextView tvAuthorThumbUpFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorThumbUpFlag == null) {
                break missingId;
            }

            id = R.id.tvCommentContent;
            TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentContent == null) {
                break missingId;
            }

            // Looked up under R.id.tv_comment_time even though the field is tvCommentTime, so a
            // search for this ID in layout files must use that form.
            id = R.id.tv_comment_time;
            TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            NickNameTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvThumbUpCount;
            TextView tvThumbUpCount = ViewBindings.findChildViewById(rootView, id);
            if (tvThumbUpCount == null) {
                break missingId;
            }

            id = R.id.userImage;
            UserOnlineStatusHeaderView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemCommentListBinding((ConstraintLayout) rootView, ivThumbUp, lavThumbUpLike,
                    layoutTopLineContainer, llThumbContainer, llTimeLayout, tvAuthorThumbUpFlag,
                    tvCommentContent, tvCommentTime, tvNickName, tvThumbUpCount, userImage);
        }
        // For example, if R.id.tvNickName is absent, the lookups before it succeed, id holds that
        // value here, and the message ends with a name of the form package:id/tvNickName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
