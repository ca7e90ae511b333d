/*
 * Binds the base system dialog layout: a RelativeLayout root with title, content text, two
 * buttons, images, spacer and container views exposed as final fields. Either inflate overload
 * inflates R.layout.dialog_base_system and routes the view through bind. Bind looks up fourteen
 * children in a fixed order and throws on the first that is absent. The ids match
 * DialogAlertOccupySystemBinding, but the two text views must be AppCompatTextView and
 * contentLayout a RelativeLayout.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.yac.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The fields are set once by the constructor and never changed. A binding therefore always points
 * at the hierarchy it was built from.
 */
public final class DialogBaseSystemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final AppCompatTextView contentText;
    public final View emptyView;
    public final LinearLayout bottomLayout;
    public final LinearLayout mainLayout;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final AppCompatTextView titleText;
    public final ImageView topImage;
    public final View topSiteView;
    public final RelativeLayout contentLayout;
    public final RelativeLayout contentViewLayout;
    public final RelativeLayout topTitleLayout;
    public final ShapeableImageView cancelImage;
    public final Space gapSpace;

    /**
     * Assigns the views as given without validation. Only the path through bind ensures each one
     * was found in the layout.
     */
    public DialogBaseSystemBinding(RelativeLayout rootLayout, AppCompatTextView contentText, View emptyView,
            LinearLayout bottomLayout, LinearLayout mainLayout, MaterialButton negativeButton, MaterialButton positiveButton,
            AppCompatTextView titleText, ImageView topImage, View topSiteView, RelativeLayout contentLayout,
            RelativeLayout contentViewLayout, RelativeLayout topTitleLayout, ShapeableImageView cancelImage,
            Space gapSpace) {
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.emptyView = emptyView;
        this.bottomLayout = bottomLayout;
        this.mainLayout = mainLayout;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.topImage = topImage;
        this.topSiteView = topSiteView;
        this.contentLayout = contentLayout;
        this.contentViewLayout = contentViewLayout;
        this.topTitleLayout = topTitleLayout;
        this.cancelImage = cancelImage;
        this.gapSpace = gapSpace;
    }

    public static DialogBaseSystemBinding bind(View view) {
        // Holds the id of the last lookup, reported if that view is missing
        int id = R.id.dialog_base_content;
        // The content view must be an AppCompatTextView. A plain TextView under this id is found,
        // but the cast to the local type fails before the null check is reached.
        AppCompatTextView contentText = view.findViewById(id);
        if (contentText != null) {
            id = R.id.dialog_base_empty_view;
            View emptyView = view.findViewById(id);
            if (emptyView != null) {
                id = R.id.dialog_base_lly_bottom;
                LinearLayout bottomLayout = view.findViewById(id);
                if (bottomLayout != null) {
                    id = R.id.dialog_base_main;
                    LinearLayout mainLayout = view.findViewById(id);
                    if (mainLayout != null) {
                        id = R.id.dialog_base_negative;
                        // The negative button is checked before the positive one. If both are
                        // missing, the error names dialog_base_negative.
                        MaterialButton negativeButton = view.findViewById(id);
                        if (negativeButton != null) {
                            id = R.id.dialog_base_Positive;
                            MaterialButton positiveButton = view.findViewById(id);
                            if (positiveButton != null) {
                                id = R.id.dialog_base_title;
                                AppCompatTextView titleText = view.findViewById(id);
                                if (titleText != null) {
                                    id = R.id.dialog_base_top_image;
                                    ImageView topImage = view.findViewById(id);
                                    if (topImage != null) {
                                        id = R.id.dialog_base_top_site;
                                        View topSiteView = view.findViewById(id);
                                        if (topSiteView != null) {
                                            id = R.id.dilaog_base_rl_content;
                                            // Unlike the occupy-system binding, this id must
                                            // resolve to a RelativeLayout. A ConstraintLayout here
                                            // would throw ClassCastException.
                                            RelativeLayout contentLayout = view.findViewById(id);
                                            if (contentLayout != null) {
                                                id = R.id.dilaog_base_rl_content_view;
                                                RelativeLayout contentViewLayout = view.findViewById(id);
                                                if (contentViewLayout != null) {
                                                    id = R.id.dilaog_base_rl_top_title;
                                                    RelativeLayout topTitleLayout = view.findViewById(id);
                                                    if (topTitleLayout != null) {
                                                        id = R.id.im_dialog_base_cancel;
                                                        ShapeableImageView cancelImage = view.findViewById(id);
                                                        if (cancelImage != null) {
                                                            id = R.id.space_gap;
                                                            Space gapSpace = view.findViewById(id);
                                                            if (gapSpace != null) {
                                                                // All fourteen children are non-null at this point.
                                                                // The root passed to bind must itself be a
                                                                // RelativeLayout, or this cast throws.
                                                                return new DialogBaseSystemBinding((RelativeLayout) view, contentText,
                                                                        emptyView, bottomLayout, mainLayout, negativeButton,
                                                                        positiveButton, titleText, topImage, topSiteView, contentLayout,
                                                                        contentViewLayout, topTitleLayout, cancelImage, gapSpace);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id that was tried, which is the one whose lookup returned null.
        // Its resource name is appended to the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Equivalent to inflating with no parent and no attachment. The caller owns the returned root.
     */
    public static DialogBaseSystemBinding inflate(LayoutInflater inflater) {
        return DialogBaseSystemBinding.inflate(inflater, null, false);
    }

    public static DialogBaseSystemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches here, even when attachToRoot is true. Attachment happens
        // through addView below, which needs a non-null root.
        View view = inflater.inflate(R.layout.dialog_base_system, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return DialogBaseSystemBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
