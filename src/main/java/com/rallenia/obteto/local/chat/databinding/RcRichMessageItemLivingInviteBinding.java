/*
 * Binds the living-invite rich message layout and keeps typed references to its five child views
 * under a ConstraintLayout root. inflate creates the view tree, optionally adds it to a parent,
 * and always hands it to bind. bind looks up each required id in turn and builds the instance only
 * if all five are present. Otherwise it throws NullPointerException naming the first missing id.
 * Holders keep the instance and use its fields to fill in one invite message.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.shapeimageviewlib.ShapeImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcRichMessageItemLivingInviteBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the given view to ConstraintLayout, so any other root
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup result is assigned to ShapeImageView, so the view with this id must be of that
     * type. A different type fails with ClassCastException in bind, not as a missing view.
     */
    @NonNull
    public final ShapeImageView ivInviteImg;

    @NonNull
    public final AppCompatImageView ivInviteState;

    @NonNull
    public final AppCompatTextView tvInviteState;

    @NonNull
    public final AppCompatTextView tvInviteTitle;

    @NonNull
    public final AppCompatTextView tvJoinUs;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found and is
     * non-null.
     */
    private RcRichMessageItemLivingInviteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeImageView ivInviteImg, @NonNull AppCompatImageView ivInviteState,
            @NonNull AppCompatTextView tvInviteState, @NonNull AppCompatTextView tvInviteTitle,
            @NonNull AppCompatTextView tvJoinUs) {
        this.rootView = rootView;
        this.ivInviteImg = ivInviteImg;
        this.ivInviteState = ivInviteState;
        this.tvInviteState = tvInviteState;
        this.tvInviteTitle = tvInviteTitle;
        this.tvJoinUs = tvJoinUs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcRichMessageItemLivingInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcRichMessageItemLivingInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. attaching is left to addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rc_rich_message_item_living_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcRichMessageItemLivingInviteBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The ids are checked in this order, and id is set before each lookup. If ivInviteImg and
        // ivInviteState exist but tvInviteState does not, the block breaks with id equal to
        // tvInviteState, and the title and join views are never looked up.
        missingId: {
            id = R.id.ivInviteImg;
            ShapeImageView ivInviteImg = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteImg == null) {
                break missingId;
            }

            id = R.id.ivInviteState;
            AppCompatImageView ivInviteState = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteState == null) {
                break missingId;
            }

            id = R.id.tvInviteState;
            AppCompatTextView tvInviteState = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteState == null) {
                break missingId;
            }

            id = R.id.tvInviteTitle;
            AppCompatTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            id = R.id.tvJoinUs;
            AppCompatTextView tvJoinUs = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinUs == null) {
                break missingId;
            }

            return new RcRichMessageItemLivingInviteBinding((ConstraintLayout) rootView, ivInviteImg,
                    ivInviteState, tvInviteState, tvInviteTitle, tvJoinUs);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
