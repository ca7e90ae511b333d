/*
 * Binds the footer cell of the media menu, a RoundSquareConstraintLayout whose single required
 * child is a shader view. inflate creates the layout and delegates to bind. bind looks that child
 * up once and either builds the binding or throws a NullPointerException naming it.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainLayoutMediaMenuItemFooterBinding implements ViewBinding {
    @NonNull
    private final RoundSquareConstraintLayout rootView;

    @NonNull
    public final View viewPictureShader;

    @NonNull
    public static MainLayoutMediaMenuItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutMediaMenuItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.main_layout_media_menu_item_footer, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RoundSquareConstraintLayout getRoot() {
        return rootView;
    }

    private MainLayoutMediaMenuItemFooterBinding(@NonNull RoundSquareConstraintLayout rootView,
            @NonNull View viewPictureShader) {
        this.rootView = rootView;
        this.viewPictureShader = viewPictureShader;
    }

    @NonNull
    public static MainLayoutMediaMenuItemFooterBinding bind(@NonNull View view) {
        // With one required child no labeled block is needed. The id is looked up and, on failure,
        // turned straight into its resource name for the message.
        int id = R.id.view_picture_shader;
        View viewPictureShader = ViewBindings.findChildViewById(view, id);
        if (viewPictureShader == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast means bind accepts only views whose root is a RoundSquareConstraintLayout.
        return new MainLayoutMediaMenuItemFooterBinding((RoundSquareConstraintLayout) view, viewPictureShader);
    }
}
