/*
 * Wraps the action-sheet dialog layout so callers reach its title, cancel text, scroll area and
 * content container through final fields instead of repeated lookups. Both inflate overloads
 * produce the view and pass it to bind, which resolves each child by id and builds the instance.
 * getRoot then returns the view that bind received.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvifen.yac.common.R;

import androidx.viewbinding.ViewBinding;

public final class DialogActionsheetBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView cancelText;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final TextView titleText;

    public DialogActionsheetBinding(LinearLayout rootLayout, TextView cancelText, LinearLayout contentLayout,
            ScrollView scrollView, TextView titleText) {
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    public static DialogActionsheetBinding bind(View view) {
        // Holds the id of the last lookup, reported if that view is missing
        int id = R.id.cancel;
        // The lookups run in a fixed nested order, so only the first missing view is reported. For
        // example, if cancel is found but linearLayout is not, id still holds R.id.linearLayout
        // when control falls through to the throw below.
        TextView cancelText = view.findViewById(id);
        if (cancelText != null) {
            id = R.id.linearLayout;
            LinearLayout contentLayout = view.findViewById(id);
            if (contentLayout != null) {
                id = R.id.scrollView;
                ScrollView scrollView = view.findViewById(id);
                if (scrollView != null) {
                    id = R.id.tvTitle;
                    TextView titleText = view.findViewById(id);
                    if (titleText != null) {
                        // The root passed to bind must itself be a LinearLayout. Any other root
                        // type fails this cast with a ClassCastException instead of the
                        // missing-view message.
                        return new DialogActionsheetBinding((LinearLayout) view, cancelText, contentLayout, scrollView, titleText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogActionsheetBinding inflate(LayoutInflater inflater) {
        return DialogActionsheetBinding.inflate(inflater, null, false);
    }

    public static DialogActionsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the root element's layout params resolve against it;
        // attaching is done by hand below. This means root must be non-null whenever attachToRoot
        // is true.
        View view = inflater.inflate(R.layout.dialog_actionsheet, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return DialogActionsheetBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
