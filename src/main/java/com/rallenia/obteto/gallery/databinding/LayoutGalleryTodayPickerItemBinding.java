/*
 * Binds the eight child views of the today picker item layout to typed final fields. The inflate
 * overloads build the layout and pass its root to bind, and bind can also take a root that was
 * inflated elsewhere. bind looks the children up by id in a fixed order and builds the binding
 * only if all of them are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;

public final class LayoutGalleryTodayPickerItemBinding implements ViewBinding {
    /**
     * Root of the hierarchy. bind casts it to RoundSquareConstraintLayout, so getRoot can return
     * that type without any further cast.
     */
    @NonNull
    private final RoundSquareConstraintLayout rootView;

    @NonNull
    public final FrameLayout flGallerySelectResponseRange;

    @NonNull
    public final AppCompatImageView ivGalleryPick;

    @NonNull
    public final AppCompatImageView ivGallerySelect;

    @NonNull
    public final AppCompatImageView ivGif;

    @NonNull
    public final View selectedPictureShader;

    @NonNull
    public final TextView tvOrderedNumber;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final View unselectedPictureShader;

    /**
     * Private, so bind is the only way to build one. By then every lookup has succeeded, which is
     * what makes the NonNull marks on the fields hold.
     */
    private LayoutGalleryTodayPickerItemBinding(@NonNull RoundSquareConstraintLayout rootView,
            @NonNull FrameLayout flGallerySelectResponseRange, @NonNull AppCompatImageView ivGalleryPick,
            @NonNull AppCompatImageView ivGallerySelect, @NonNull AppCompatImageView ivGif,
            @NonNull View selectedPictureShader, @NonNull TextView tvOrderedNumber, @NonNull TextView tvVideoDuration,
            @NonNull View unselectedPictureShader) {
        this.rootView = rootView;
        this.flGallerySelectResponseRange = flGallerySelectResponseRange;
        this.ivGalleryPick = ivGalleryPick;
        this.ivGallerySelect = ivGallerySelect;
        this.ivGif = ivGif;
        this.selectedPictureShader = selectedPictureShader;
        this.tvOrderedNumber = tvOrderedNumber;
        this.tvVideoDuration = tvVideoDuration;
        this.unselectedPictureShader = unselectedPictureShader;
    }

    @Override
    @NonNull
    public RoundSquareConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGalleryTodayPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params here. The inflater is told never to attach, so
     * attaching happens below under the caller's flag, and a true flag then needs a non-null
     * parent.
     */
    @NonNull
    public static LayoutGalleryTodayPickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_gallery_today_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryTodayPickerItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.fl_gallery_select_response_range;
            // findChildViewById is generic, so a view with this id but of another class fails this
            // assignment with a ClassCastException, not with the missing-view error.
            FrameLayout flGallerySelectResponseRange = ViewBindings.findChildViewById(rootView, id);
            if (flGallerySelectResponseRange == null) {
                break missingId;
            }

            id = R.id.iv_gallery_pick;
            AppCompatImageView ivGalleryPick = ViewBindings.findChildViewById(rootView, id);
            if (ivGalleryPick == null) {
                break missingId;
            }

            id = R.id.iv_gallery_select;
            AppCompatImageView ivGallerySelect = ViewBindings.findChildViewById(rootView, id);
            if (ivGallerySelect == null) {
                break missingId;
            }

            id = R.id.iv_gif;
            AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.selected_picture_shader;
            View selectedPictureShader = ViewBindings.findChildViewById(rootView, id);
            if (selectedPictureShader == null) {
                break missingId;
            }

            id = R.id.tv_ordered_number;
            TextView tvOrderedNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderedNumber == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = R.id.unselected_picture_shader;
            View unselectedPictureShader = ViewBindings.findChildViewById(rootView, id);
            if (unselectedPictureShader == null) {
                break missingId;
            }

            // The root is cast only here, after all eight children were found. A root of another
            // class therefore fails with a ClassCastException rather than the NullPointerException
            // below.
            return new LayoutGalleryTodayPickerItemBinding((RoundSquareConstraintLayout) rootView,
                    flGallerySelectResponseRange, ivGalleryPick, ivGallerySelect, ivGif, selectedPictureShader,
                    tvOrderedNumber, tvVideoDuration, unselectedPictureShader);
        }
        // Turns the last id tried into its full resource name. For example, if iv_gallery_pick was
        // found but iv_gallery_select was not, id still holds R.id.iv_gallery_select and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
