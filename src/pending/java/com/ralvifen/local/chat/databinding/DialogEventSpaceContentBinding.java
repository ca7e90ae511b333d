/*
 * Binds the dialog_event_space_content layout to typed fields for its check image and member-name
 * text. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves both children by ID and throws if either is missing, so a returned binding never holds
 * a null view.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class DialogEventSpaceContentBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppCompatImageView acivCheckedBtn;

    public final AppCompatTextView actvMemberName;

    public DialogEventSpaceContentBinding(RelativeLayout rootView,
            AppCompatImageView acivCheckedBtn, AppCompatTextView actvMemberName) {
        this.rootView = rootView;
        this.acivCheckedBtn = acivCheckedBtn;
        this.actvMemberName = actvMemberName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogEventSpaceContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEventSpaceContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while parent still supplies layout
        // params. A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R$layout.dialog_event_space_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEventSpaceContentBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and a break leaves id set to the one that failed. For
        // example, if aciv_checked_btn is found but actv_member_name is not, the message names
        // actv_member_name.
        missingId: {
            id = R$id.aciv_checked_btn;
            AppCompatImageView acivCheckedBtn = rootView.findViewById(id);
            if (acivCheckedBtn == null) {
                break missingId;
            }

            id = R$id.actv_member_name;
            AppCompatTextView actvMemberName = rootView.findViewById(id);
            if (actvMemberName == null) {
                break missingId;
            }

            return new DialogEventSpaceContentBinding((RelativeLayout) rootView, acivCheckedBtn,
                    actvMemberName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
