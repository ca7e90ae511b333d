/*
 * Binds the dialog_image_edit_input layout, exposing its EditText and ScrollView under a
 * LinearLayout root. inflate builds the tree and bind looks both children up by id, throwing with
 * the first missing id's resource name, so a returned binding always has both views.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;

public final class DialogImageEditInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ScrollView layoutPlaceHolder;

    public DialogImageEditInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
            @NonNull ScrollView layoutPlaceHolder) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.layoutPlaceHolder = layoutPlaceHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageEditInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageEditInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent only provides layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_image_edit_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageEditInputBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // et_input is checked first, so if both views are missing the error names et_input.
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.layout_placeHolder;
            ScrollView layoutPlaceHolder = rootView.findViewById(id);
            if (layoutPlaceHolder == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogImageEditInputBinding((LinearLayout) rootView, etInput,
                    layoutPlaceHolder);
        }
        // Reached only after a break; id then holds et_input or layout_placeHolder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
