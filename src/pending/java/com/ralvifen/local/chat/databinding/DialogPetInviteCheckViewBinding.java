/*
 * Exposes the agree button, pet profile image and content text of the dialog_pet_invite_check_view
 * layout through final fields. Both inflate overloads create the tree and end in bind. bind
 * resolves the three children by ID, casts the root to LinearLayout and throws if any child is
 * missing.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class DialogPetInviteCheckViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton acbAgree;

    public final AppCompatImageView acivPetProfile;

    public final AppCompatTextView actvContent;

    public DialogPetInviteCheckViewBinding(LinearLayout rootView, AppCompatButton acbAgree,
            AppCompatImageView acivPetProfile, AppCompatTextView actvContent) {
        this.rootView = rootView;
        this.acbAgree = acbAgree;
        this.acivPetProfile = acivPetProfile;
        this.actvContent = actvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPetInviteCheckViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPetInviteCheckViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With the one-argument overload, parent is null and nothing is attached. The two-argument
        // path needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R$layout.dialog_pet_invite_check_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPetInviteCheckViewBinding bind(View rootView) {
        int id;
        // Checks acb_agree, then aciv_pet_profile, then actv_content. The first null stops the
        // search, and id keeps that ID for the message.
        missingId: {
            id = R$id.acb_agree;
            AppCompatButton acbAgree = rootView.findViewById(id);
            if (acbAgree == null) {
                break missingId;
            }

            id = R$id.aciv_pet_profile;
            AppCompatImageView acivPetProfile = rootView.findViewById(id);
            if (acivPetProfile == null) {
                break missingId;
            }

            id = R$id.actv_content;
            AppCompatTextView actvContent = rootView.findViewById(id);
            if (actvContent == null) {
                break missingId;
            }

            return new DialogPetInviteCheckViewBinding((LinearLayout) rootView, acbAgree,
                    acivPetProfile, actvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException rather than a resources error, and it carries
        // the resource name of the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
