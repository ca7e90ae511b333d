/*
 * Holds typed references to a hint dialog layout whose root is a RelativeLayout with two required
 * TextViews. Inflating goes through inflate and then bind. bind finds tvContent and then tvKnow,
 * and builds the binding only when both exist; otherwise it throws and names the missing id.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseDialogGoogleHintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvKnow;

    private PurseDialogGoogleHintBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView tvContent,
                                         @NonNull TextView tvKnow) {
        // The fields are final and set only here, so a binding keeps pointing at the same views
        // for its whole life.
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogGoogleHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogGoogleHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the inflater returns the layout root, not parent;
        // attaching, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.purse_dialog_google_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurseDialogGoogleHintBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks out of this block to the error path, skipping construction.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // This lookup runs only after tvContent was found, so if both views are missing the
            // message names tv_content.
            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // both children exist.
            return new PurseDialogGoogleHintBinding((RelativeLayout) rootView, tvContent, tvKnow);
        }
        // The failing int id is turned into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
