/*
 * Wraps the parrot record message item layout and keeps typed references to its three child views,
 * so callers read fields instead of looking views up by id. Both inflate overloads end in bind.
 * bind checks the required ids in a fixed order and builds an instance only if every one is found.
 * getRoot returns the layout's top view, which the caller places on screen.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcParrotRecordMessageItemBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the given view to LinearLayout, so a layout with any other
     * root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivParrot;

    @NonNull
    public final TextView listenParrotView;

    @NonNull
    public final TextView tvTeachName;

    private RcParrotRecordMessageItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivParrot, @NonNull TextView listenParrotView,
            @NonNull TextView tvTeachName) {
        this.rootView = rootView;
        this.ivParrot = ivParrot;
        this.listenParrotView = listenParrotView;
        this.tvTeachName = tvTeachName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcParrotRecordMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcParrotRecordMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always asked not to attach, so the parent only supplies layout params.
        // Attaching is done in the next step, and that step needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rc_parrot_record_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcParrotRecordMessageItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first missing
        // view. For example, if iv_parrot is present but listen_parrot_view is not, the exception
        // names listen_parrot_view and tv_teach_name is never checked.
        missingId: {
            id = R.id.iv_parrot;
            AppCompatImageView ivParrot = ViewBindings.findChildViewById(rootView, id);
            if (ivParrot == null) {
                break missingId;
            }

            id = R.id.listen_parrot_view;
            TextView listenParrotView = ViewBindings.findChildViewById(rootView, id);
            if (listenParrotView == null) {
                break missingId;
            }

            id = R.id.tv_teach_name;
            TextView tvTeachName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachName == null) {
                break missingId;
            }

            return new RcParrotRecordMessageItemBinding((LinearLayout) rootView, ivParrot,
                    listenParrotView, tvTeachName);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
