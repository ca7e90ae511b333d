/*
 * Binds the photo preview content screen: a back image, a title, a RecyclerView of tabs and a
 * ViewPager2, laid out in a ConstraintLayout with two guidelines. Callers get the whole tree from
 * inflate, or from bind when they already hold the root view. They then reach every part through
 * final public fields. bind checks the six children in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned binding always has all of them.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.main.R;

public final class MainLayoutPhotoContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnMainPhotoPreviewBack;

    /**
     * Guidelines are bound like every other child, so bind still requires them; removing either
     * one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final RecyclerView rcvMainPhotoPreviewTab;

    @NonNull
    public final TextView tvMainPhotoPreviewTitle;

    @NonNull
    public final ViewPager2 vpMainPhotoPreview;

    @NonNull
    public static MainLayoutPhotoContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent-derived layout params and is not attached; the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutPhotoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.main_layout_photo_content, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. addView puts the view after
            // the parent's existing children.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private MainLayoutPhotoContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnMainPhotoPreviewBack, @NonNull Guideline guideline5,
            @NonNull Guideline guideline8, @NonNull RecyclerView rcvMainPhotoPreviewTab,
            @NonNull TextView tvMainPhotoPreviewTitle, @NonNull ViewPager2 vpMainPhotoPreview) {
        this.rootView = rootView;
        this.btnMainPhotoPreviewBack = btnMainPhotoPreviewBack;
        this.guideline5 = guideline5;
        this.guideline8 = guideline8;
        this.rcvMainPhotoPreviewTab = rcvMainPhotoPreviewTab;
        this.tvMainPhotoPreviewTitle = tvMainPhotoPreviewTitle;
        this.vpMainPhotoPreview = vpMainPhotoPreview;
    }

    @NonNull
    public static MainLayoutPhotoContentBinding bind(@NonNull View view) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Order only decides which id is reported. With guideline8 and the title both missing, the
        // break after guideline8 leaves id at R.id.guideline8, so only that name appears in the
        // message.
        missingId: {
            id = R.id.btn_main_photo_preview_back;
            ImageView btnMainPhotoPreviewBack = ViewBindings.findChildViewById(view, id);
            if (btnMainPhotoPreviewBack == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(view, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(view, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.rcv_main_photo_preview_tab;
            RecyclerView rcvMainPhotoPreviewTab = ViewBindings.findChildViewById(view, id);
            if (rcvMainPhotoPreviewTab == null) {
                break missingId;
            }

            id = R.id.tv_main_photo_preview_title;
            TextView tvMainPhotoPreviewTitle = ViewBindings.findChildViewById(view, id);
            if (tvMainPhotoPreviewTitle == null) {
                break missingId;
            }

            id = R.id.vp_main_photo_preview;
            ViewPager2 vpMainPhotoPreview = ViewBindings.findChildViewById(view, id);
            if (vpMainPhotoPreview == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The ConstraintLayout cast then fixes
            // what getRoot returns.
            return new MainLayoutPhotoContentBinding((ConstraintLayout) view, btnMainPhotoPreviewBack,
                    guideline5, guideline8, rcvMainPhotoPreviewTab, tvMainPhotoPreviewTitle,
                    vpMainPhotoPreview);
        }
        // getResourceName turns the int id into its package-qualified name so the message shows
        // which view is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
