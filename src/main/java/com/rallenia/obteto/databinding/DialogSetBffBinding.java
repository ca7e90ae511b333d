/*
 * Wraps the dialog_set_bff layout, exposing its ConstraintLayout root, the target image view and
 * the nickname text view as final fields. The inflate overloads build the layout and pass its root
 * to bind. bind looks up the two children by id and fails with a NullPointerException naming the
 * first one it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogSetBffBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTargetBff;

    @NonNull
    public final TextView tvTargetBffNickname;

    public DialogSetBffBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTargetBff,
                               @NonNull TextView tvTargetBffNickname) {
        this.rootView = rootView;
        this.ivTargetBff = ivTargetBff;
        this.tvTargetBffNickname = tvTargetBffNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetBffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetBffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the layout root
        // itself. Attachment to parent, when requested, happens on the next line and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_set_bff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogSetBffBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image view is checked before the nickname, so if both are missing the error
            // names iv_target_bff.
            id = R.id.iv_target_bff;
            AppCompatImageView ivTargetBff = rootView.findViewById(id);
            if (ivTargetBff != null) {
                id = R.id.tv_target_bff_nickname;
                TextView tvTargetBffNickname = rootView.findViewById(id);
                if (tvTargetBffNickname != null) {
                    return new DialogSetBffBinding((ConstraintLayout) rootView, ivTargetBff, tvTargetBffNickname);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
