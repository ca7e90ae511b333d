/*
 * Binds the idea_bottom_nostate_view layout, whose ConstraintLayout root holds an
 * AppCompatImageView, an AppCompatTextView and a ChatSendWhatsUpView that become final fields. The
 * inflate overloads and bind share one path. inflate builds the tree detached and adds it to a
 * parent if asked. bind then resolves the three ids in order and fails with a NullPointerException
 * naming the first one that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.ChatSendWhatsUpView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class IdeaBottomNostateViewBinding implements ViewBinding {
    /**
     * The same object that getRoot returns; the other fields are its descendants.
     */
    public final ConstraintLayout rootView;


    public final AppCompatImageView cameraIcon;
    public final AppCompatTextView commentHistoryText;

    public final ChatSendWhatsUpView whatsUpView;

    public IdeaBottomNostateViewBinding(
            ConstraintLayout rootView,
            AppCompatImageView cameraIcon,
            AppCompatTextView commentHistoryText,
            ChatSendWhatsUpView whatsUpView) {
        this.rootView = rootView;
        this.cameraIcon = cameraIcon;
        this.commentHistoryText = commentHistoryText;
        this.whatsUpView = whatsUpView;
    }

    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IdeaBottomNostateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static IdeaBottomNostateViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater uses it only to build layout params for the root;
        // any attachment happens on the next lines.
        View root = inflater.inflate(R.layout.idea_bottom_nostate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IdeaBottomNostateViewBinding bind(View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId:
        {
            id = R.id.bottom_iv_idea_detail_camera;
            AppCompatImageView cameraIcon = (AppCompatImageView) rootView.findViewById(id);
            if (cameraIcon == null) {
                break missingId;
            }

            id = R.id.bottom_tv_idea_detail_comment_history;
            AppCompatTextView commentHistoryText =
                    (AppCompatTextView) rootView.findViewById(id);
            if (commentHistoryText == null) {
                break missingId;
            }

            id = R.id.view_what_up_main;
            ChatSendWhatsUpView whatsUpView = (ChatSendWhatsUpView) rootView.findViewById(id);
            if (whatsUpView == null) {
                break missingId;
            }

            return new IdeaBottomNostateViewBinding((ConstraintLayout) rootView, cameraIcon,
                    commentHistoryText, whatsUpView);
        }
        // Reached only through a break, so id holds the lookup that failed; for example, without
        // the text view the message ends in id/bottom_tv_idea_detail_comment_history, and the
        // camera icon already found is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
