/*
 * Binds the fragment_throw_floatting layout, a ConstraintLayout root holding an edit view, image
 * and text controls, a nested ConstraintLayout, a Group and a NestedScrollView, to typed fields.
 * inflate builds the tree and calls bind. bind checks ten IDs in order and throws with the name of
 * the first one missing. Field names differ from the layout IDs, so bind is where the two are
 * matched.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentThrowFloattingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LimitLengthEditView contentEdit;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView deleteImageButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView openGalleryText;

    /**
     * A ConstraintLayout distinct from root, found by the cl_visible_area ID inside it.
     */
    @NonNull
    public final ConstraintLayout visibleArea;

    @NonNull
    public final View dividerLine;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
     * toggling it can also change views held by other fields here.
     */
    @NonNull
    public final Group imageGroup;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView throwText;

    /**
     * Three parameters share AppCompatImageView, so their order must match the arguments passed in
     * bind.
     */
    public FragmentThrowFloattingBinding(@NonNull ConstraintLayout root,
            @NonNull LimitLengthEditView contentEdit, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatImageView deleteImageButton, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView openGalleryText, @NonNull ConstraintLayout visibleArea,
            @NonNull View dividerLine, @NonNull Group imageGroup,
            @NonNull NestedScrollView scrollView, @NonNull TextView throwText) {
        this.root = root;
        this.contentEdit = contentEdit;
        this.closeButton = closeButton;
        this.deleteImageButton = deleteImageButton;
        this.imageView = imageView;
        this.openGalleryText = openGalleryText;
        this.visibleArea = visibleArea;
        this.dividerLine = dividerLine;
        this.imageGroup = imageGroup;
        this.scrollView = scrollView;
        this.throwText = throwText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the caller must attach getRoot() and no container layout params are applied.
     */
    @NonNull
    public static FragmentThrowFloattingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThrowFloattingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the addView below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_throw_floatting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThrowFloattingBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block, leaving id at the failed ID for the throw.
        missingId: {
            id = R.id.acet_edit_content;
            // A view of another type under acet_edit_content throws ClassCastException instead of
            // the missing-view message.
            LimitLengthEditView acetEditContent = (LimitLengthEditView) rootView.findViewById(id);
            if (acetEditContent == null) {
                break missingId;
            }

            id = R.id.aciv_close_btn;
            AppCompatImageView acivCloseBtn = (AppCompatImageView) rootView.findViewById(id);
            if (acivCloseBtn == null) {
                break missingId;
            }

            id = R.id.aciv_delete_image;
            AppCompatImageView acivDeleteImage = (AppCompatImageView) rootView.findViewById(id);
            if (acivDeleteImage == null) {
                break missingId;
            }

            id = R.id.aciv_image;
            AppCompatImageView acivImage = (AppCompatImageView) rootView.findViewById(id);
            if (acivImage == null) {
                break missingId;
            }

            id = R.id.actv_open_gallery;
            AppCompatTextView actvOpenGallery = (AppCompatTextView) rootView.findViewById(id);
            if (actvOpenGallery == null) {
                break missingId;
            }

            id = R.id.cl_visible_area;
            ConstraintLayout clVisibleArea = (ConstraintLayout) rootView.findViewById(id);
            if (clVisibleArea == null) {
                break missingId;
            }

            // The field dividerLine receives the view found under divide_line; fields and IDs are
            // named differently throughout, so edits must follow the ID.
            id = R.id.divide_line;
            View divideLine = rootView.findViewById(id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.image_group;
            Group imageGroup = (Group) rootView.findViewById(id);
            if (imageGroup == null) {
                break missingId;
            }

            id = R.id.nsv_scroll;
            NestedScrollView nsvScroll = (NestedScrollView) rootView.findViewById(id);
            if (nsvScroll == null) {
                break missingId;
            }

            id = R.id.tv_throw;
            TextView tvThrow = (TextView) rootView.findViewById(id);
            if (tvThrow == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten lookups succeed.
            return new FragmentThrowFloattingBinding((ConstraintLayout) rootView, acetEditContent,
                    acivCloseBtn, acivDeleteImage, acivImage, actvOpenGallery, clVisibleArea,
                    divideLine, imageGroup, nsvScroll, tvThrow);
        }
        // Converts the failed ID into its resource name, e.g. a missing tv_throw is reported by
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
