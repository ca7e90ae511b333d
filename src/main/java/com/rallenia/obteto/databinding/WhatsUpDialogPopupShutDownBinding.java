/*
 * Binds a dialog layout rooted at a RelativeLayout holding two TextViews, btnSure and txtTimer.
 * inflate creates the tree and hands the root to bind. bind resolves btnSure and then txtTimer by
 * id, and throws a NullPointerException naming whichever is missing first.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class WhatsUpDialogPopupShutDownBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView txtTimer;

    @NonNull
    public static WhatsUpDialogPopupShutDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatsUpDialogPopupShutDownBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation so that bind always sees the dialog root. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.whats_up_dialog_popup_shut_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private WhatsUpDialogPopupShutDownBinding(@NonNull RelativeLayout rootView,
                                              @NonNull TextView btnSure, @NonNull TextView txtTimer) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.txtTimer = txtTimer;
    }

    @NonNull
    public static WhatsUpDialogPopupShutDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            // This is checked only after btnSure was found, so a layout missing both views reports
            // btn_sure.
            id = R.id.txt_timer;
            TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            return new WhatsUpDialogPopupShutDownBinding((RelativeLayout) rootView, btnSure,
                    txtTimer);
        }
        // id still holds the failed lookup's id, and getResourceName makes it readable in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
