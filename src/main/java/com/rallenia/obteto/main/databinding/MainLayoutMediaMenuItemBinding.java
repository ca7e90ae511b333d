/*
 * Gives typed access to a media menu item layout. Under a RoundSquareConstraintLayout root it
 * holds an image, a selector image, a number text and two shader views. Callers either inflate the
 * layout, which goes straight through bind, or pass an already inflated view to bind themselves.
 * bind checks the five children in declaration order and throws a NullPointerException carrying
 * the name of the first missing one, so only a fully resolved tree yields a binding.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.picker.widget.ExceptionCatchImageView;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainLayoutMediaMenuItemBinding implements ViewBinding {
    @NonNull
    private final RoundSquareConstraintLayout rootView;

    @NonNull
    public final ExceptionCatchImageView ivMediaMenuItem;

    @NonNull
    public final AppCompatImageView ivMediaMenuItemSelector;

    @NonNull
    public final View selectedPictureShader;

    @NonNull
    public final TextView tvMediaMenuSelectorNumber;

    @NonNull
    public final View unselectedPictureShader;

    @NonNull
    public static MainLayoutMediaMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes are not turned into
        // parent-specific params and the view stays unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutMediaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here makes the inflater return the item's own root. Attaching, when asked, is
        // done by hand on the next lines.
        View view = inflater.inflate(R.layout.main_layout_media_menu_item, parent, false);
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

    /**
     * Private so that only bind, after checking every child, can create a binding, which is why
     * none of the fields can be null.
     */
    private MainLayoutMediaMenuItemBinding(@NonNull RoundSquareConstraintLayout rootView,
            @NonNull ExceptionCatchImageView ivMediaMenuItem,
            @NonNull AppCompatImageView ivMediaMenuItemSelector, @NonNull View selectedPictureShader,
            @NonNull TextView tvMediaMenuSelectorNumber, @NonNull View unselectedPictureShader) {
        this.rootView = rootView;
        this.ivMediaMenuItem = ivMediaMenuItem;
        this.ivMediaMenuItemSelector = ivMediaMenuItemSelector;
        this.selectedPictureShader = selectedPictureShader;
        this.tvMediaMenuSelectorNumber = tvMediaMenuSelectorNumber;
        this.unselectedPictureShader = unselectedPictureShader;
    }

    @NonNull
    public static MainLayoutMediaMenuItemBinding bind(@NonNull View view) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Example: if only selected_picture_shader is absent, the first two lookups succeed and id
        // is left at R.id.selected_picture_shader when break jumps past the return. The last two
        // children are never looked up.
        missingId: {
            id = R.id.iv_media_menu_item;
            ExceptionCatchImageView ivMediaMenuItem = ViewBindings.findChildViewById(view, id);
            if (ivMediaMenuItem == null) {
                break missingId;
            }

            id = R.id.iv_media_menu_item_selector;
            AppCompatImageView ivMediaMenuItemSelector = ViewBindings.findChildViewById(view, id);
            if (ivMediaMenuItemSelector == null) {
                break missingId;
            }

            id = R.id.selected_picture_shader;
            View selectedPictureShader = ViewBindings.findChildViewById(view, id);
            if (selectedPictureShader == null) {
                break missingId;
            }

            id = R.id.tv_media_menu_selector_number;
            TextView tvMediaMenuSelectorNumber = ViewBindings.findChildViewById(view, id);
            if (tvMediaMenuSelectorNumber == null) {
                break missingId;
            }

            id = R.id.unselected_picture_shader;
            View unselectedPictureShader = ViewBindings.findChildViewById(view, id);
            if (unselectedPictureShader == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass, so a wrong root type surfaces as
            // a ClassCastException rather than the missing-view error.
            return new MainLayoutMediaMenuItemBinding((RoundSquareConstraintLayout) view, ivMediaMenuItem,
                    ivMediaMenuItemSelector, selectedPictureShader, tvMediaMenuSelectorNumber,
                    unselectedPictureShader);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
