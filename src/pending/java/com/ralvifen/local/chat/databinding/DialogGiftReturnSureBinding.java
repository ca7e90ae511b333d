/*
 * Wraps the dialog_gift_return_sure layout, whose root is a LinearLayout, with final references to
 * its cancel, content and confirm texts. Callers either use inflate, which creates the tree and
 * delegates to bind, or call bind on an existing tree. Both paths end in bind's required-view
 * checks.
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

public final class DialogGiftReturnSureBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvContent;

    public final TextView tvSure;

    public DialogGiftReturnSureBinding(LinearLayout rootView, TextView tvCancel, TextView tvContent,
            TextView tvSure) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogGiftReturnSureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGiftReturnSureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The one-argument overload reaches here with parent null and attachToParent false, so the
        // view is created detached and without parent layout params.
        View root = inflater.inflate(R$layout.dialog_gift_return_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGiftReturnSureBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup stores its ID in id before searching, which lets the shared error path
            // report the exact missing resource name.
            id = R$id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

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

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogGiftReturnSureBinding((LinearLayout) rootView, tvCancel, tvContent,
                    tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
