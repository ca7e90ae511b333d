/*
 * Binds a footer layout that holds a single TextView with ID content. Unlike a row binding,
 * inflate adds the layout's views straight into the given parent and then binds the parent itself,
 * so getRoot returns the caller's container rather than a new view.
 */
package com.rallenia.obteto.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.business.R;

public final class LayoutVisitorClassicsFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView content;

    private LayoutVisitorClassicsFooterBinding(@NonNull View rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVisitorClassicsFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before anything is inflated, with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, so content ends up under parent,
        // where bind then finds it.
        inflater.inflate(R.layout.layout_visitor_classics_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutVisitorClassicsFooterBinding bind(@NonNull View rootView) {
        int id = R.id.content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutVisitorClassicsFooterBinding(rootView, content);
    }
}
