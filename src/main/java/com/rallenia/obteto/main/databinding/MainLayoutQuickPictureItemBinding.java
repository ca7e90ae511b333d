/*
 * Binds a quick picture cell, a RoundSquareConstraintLayout with one required
 * ExceptionCatchImageView. inflate creates the cell and calls bind. bind resolves that child by
 * the id iv_media_menu_item, the same one the media menu item binding uses, and throws a
 * NullPointerException if it is missing.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.picker.widget.ExceptionCatchImageView;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainLayoutQuickPictureItemBinding implements ViewBinding {
    @NonNull
    private final RoundSquareConstraintLayout rootView;

    @NonNull
    public final ExceptionCatchImageView ivMediaMenuItem;

    @NonNull
    public static MainLayoutQuickPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutQuickPictureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the cell root; the optional addView needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.main_layout_quick_picture_item, parent, false);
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

    private MainLayoutQuickPictureItemBinding(@NonNull RoundSquareConstraintLayout rootView,
            @NonNull ExceptionCatchImageView ivMediaMenuItem) {
        this.rootView = rootView;
        this.ivMediaMenuItem = ivMediaMenuItem;
    }

    @NonNull
    public static MainLayoutQuickPictureItemBinding bind(@NonNull View view) {
        // Only one lookup, so the failure path builds its message inline instead of through a
        // labeled block.
        int id = R.id.iv_media_menu_item;
        ExceptionCatchImageView ivMediaMenuItem = ViewBindings.findChildViewById(view, id);
        if (ivMediaMenuItem == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast succeeds only for a RoundSquareConstraintLayout root. The field and root are
        // then fixed for the binding's life.
        return new MainLayoutQuickPictureItemBinding((RoundSquareConstraintLayout) view, ivMediaMenuItem);
    }
}
