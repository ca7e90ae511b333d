/*
 * Wraps the publish fragment layout: a ConstraintLayout root, which is exposed both as rootView
 * and as container, plus two ViewStub placeholders found by ID. The inflate methods create the
 * layout, optionally attach it to a parent, and always finish through bind. bind checks for the
 * regular stub and then the small one, throwing on the first that is missing. The fields hold the
 * ViewStub objects themselves, not any views they may later be replaced with.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorPublishFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final ViewStub viewStubSmall;

    /**
     * Stores the views unchecked; rootView and container are the same object whenever the binding
     * comes from bind.
     */
    public LayoutEditorPublishFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ViewStub viewStub,
            @NonNull ViewStub viewStubSmall) {
        this.rootView = rootView;
        this.container = container;
        this.viewStub = viewStub;
        this.viewStubSmall = viewStubSmall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditorPublishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditorPublishFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params and never attaches here; attaching is
        // the separate step below.
        View root = inflater.inflate(R.layout.layout_editor_publish_fragment, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditorPublishFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is the root cast to ConstraintLayout, not a separate child, so a root of
            // another type fails here before either stub is looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // id is reassigned before each lookup, so if view_stub is missing the error names it,
            // and view_stub_small is never searched.
            id = R.id.view_stub;
            ViewStub viewStub = rootView.findViewById(id);
            if (viewStub == null) {
                break missingId;
            }

            id = R.id.view_stub_small;
            ViewStub viewStubSmall = rootView.findViewById(id);
            if (viewStubSmall == null) {
                break missingId;
            }

            return new LayoutEditorPublishFragmentBinding((ConstraintLayout) rootView, container,
                    viewStub, viewStubSmall);
        }
        // Resolves the ID of the missing stub to its resource name, which then appears in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
