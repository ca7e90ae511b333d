/*
 * Binds an input widget layout rooted at a LinearLayout containing an EditText and an ImageView.
 * bind looks up the two children by id and then reuses the root for the public rootView field. So
 * rootView and the private rootView_ returned by getRoot are the same object. A missing child ends
 * in a NullPointerException naming the first id not found, and the root must be a LinearLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class WidgetInputEditTextBinding implements ViewBinding {
    /**
     * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
     * holds the same view.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final EditText etInputText;

    @NonNull
    public final ImageView ivInputDel;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static WidgetInputEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetInputEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the layout params here; the addView below performs any
        // attaching.
        View root = inflater.inflate(R.layout.widget_input_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    private WidgetInputEditTextBinding(@NonNull LinearLayout rootView_, @NonNull EditText etInputText,
                                       @NonNull ImageView ivInputDel,
                                       @NonNull LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.etInputText = etInputText;
        this.ivInputDel = ivInputDel;
        this.rootView = rootView;
    }

    @NonNull
    public static WidgetInputEditTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.etInputText;
            EditText etInputText = ViewBindings.findChildViewById(rootView, id);
            if (etInputText == null) {
                break missingId;
            }

            id = R.id.ivInputDel;
            ImageView ivInputDel = ViewBindings.findChildViewById(rootView, id);
            if (ivInputDel == null) {
                break missingId;
            }

            // Not looked up by id: the root itself is cast and stored as rootView, so a root that
            // is not a LinearLayout throws ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new WidgetInputEditTextBinding((LinearLayout) rootView, etInputText, ivInputDel,
                    rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
