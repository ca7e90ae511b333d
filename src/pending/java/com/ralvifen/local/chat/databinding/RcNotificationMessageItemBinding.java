/*
 * Binds rc_notification_message_item, a ConstraintLayout root holding a content FrameLayout and a
 * time TextView. The inflate overloads build the layout and pass its root to bind. bind requires
 * both children and throws, naming the missing id, if either is absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class RcNotificationMessageItemBinding implements ViewBinding {
    public final FrameLayout content;
    public final ConstraintLayout root;
    public final TextView time;

    public RcNotificationMessageItemBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView) {
        this.root = constraintLayout;
        this.content = frameLayout;
        this.time = textView;
    }

    @Override // unnamed.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RcNotificationMessageItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false; z true adds the view to viewGroup, which must be
     * non-null.
     */
    public static RcNotificationMessageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R$layout.rc_notification_message_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * rc_content is checked before rc_time; i holds whichever id failed, so the exception names
     * the first missing view.
     */
    public static RcNotificationMessageItemBinding bind(View view) {
        int i = R$id.rc_content;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = R$id.rc_time;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both lookups succeed.
                return new RcNotificationMessageItemBinding((ConstraintLayout) view, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
