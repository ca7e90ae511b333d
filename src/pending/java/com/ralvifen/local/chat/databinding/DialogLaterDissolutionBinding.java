/*
 * Gives typed access to the content and confirm texts of the dialog_later_dissolution layout. bind
 * resolves them by ID from the root, and both inflate overloads end in bind. Construction
 * therefore fails with NullPointerException rather than returning a binding with a missing view.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class DialogLaterDissolutionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvContent;

    public final TextView tvSure;

    public DialogLaterDissolutionBinding(LinearLayout rootView, TextView tvContent, TextView tvSure) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLaterDissolutionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLaterDissolutionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is attached by hand after inflation rather than by the inflater, so parent is
        // only dereferenced when attachToParent is true.
        View root = inflater.inflate(R$layout.dialog_later_dissolution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLaterDissolutionBinding bind(View rootView) {
        int id;
        // tv_content is checked before tv_sure, so if both are absent only tv_content is reported.
        missingId: {
            id = R$id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R$id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            return new DialogLaterDissolutionBinding((LinearLayout) rootView, tvContent, tvSure);
        }
        // Turns the numeric ID back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
