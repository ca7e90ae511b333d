/*
 * Binds the fragment_image_editor layout, exposing a FrameLayout and a LinearLayout child under a
 * LinearLayout root. bind resolves both children by id in order, and throws with the first missing
 * id's resource name, so no binding is returned with an unresolved view.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;

public final class FragmentImageEditorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from fl_fragment_container.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Although its id is fl_image_container, the lookup expects a LinearLayout; a view of another
     * class with this id throws ClassCastException on assignment.
     */
    @NonNull
    public final LinearLayout imageContainer;

    public FragmentImageEditorBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout imageContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.imageContainer = imageContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_image_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageEditorBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.fl_fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.fl_image_container;
            LinearLayout imageContainer = rootView.findViewById(id);
            if (imageContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentImageEditorBinding((LinearLayout) rootView, fragmentContainer,
                    imageContainer);
        }
        // Reached only through a break; id then holds fl_fragment_container or fl_image_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
