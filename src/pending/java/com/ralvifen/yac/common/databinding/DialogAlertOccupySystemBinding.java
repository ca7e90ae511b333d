/*
 * Resolves the alert dialog layout's RelativeLayout root and its fourteen required children into
 * final fields, so dialog code can set the title, content, buttons and images directly. The
 * inflate overloads inflate R.layout.dialog_alert_occupy_system and hand the view to bind. Bind
 * checks each child in turn and either builds the instance or throws, naming the first absent id.
 * DialogBaseSystemBinding looks up the same ids against its own layout. Here, however,
 * contentLayout is typed as a ConstraintLayout and the two text views as plain TextView.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances hold references only and no method re-reads the hierarchy. Views replaced in the
 * layout after bind are therefore not reflected in these fields.
 */
public final class DialogAlertOccupySystemBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView contentText;
    public final View emptyView;
    public final LinearLayout bottomLayout;
    public final LinearLayout mainLayout;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final TextView titleText;
    public final ImageView topImage;
    public final View topSiteView;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout contentViewLayout;
    public final RelativeLayout topTitleLayout;
    public final ShapeableImageView cancelImage;
    public final Space gapSpace;

    /**
     * No argument is checked here; the null checks live in bind. A caller using this constructor
     * directly is responsible for passing real views.
     */
    public DialogAlertOccupySystemBinding(RelativeLayout rootLayout, TextView contentText, View emptyView, LinearLayout bottomLayout,
            LinearLayout mainLayout, MaterialButton negativeButton, MaterialButton positiveButton, TextView titleText, ImageView topImage,
            View topSiteView, ConstraintLayout contentLayout, RelativeLayout contentViewLayout, RelativeLayout topTitleLayout,
            ShapeableImageView cancelImage, Space gapSpace) {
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

    public static DialogAlertOccupySystemBinding bind(View view) {
        // Holds the id of the last lookup, reported if that view is missing
        int id = R.id.dialog_base_content;
        // findViewById searches the given view and its descendants. The result is cast to the
        // declared local type, so an id that exists on a different widget class ends in a
        // ClassCastException here rather than in the missing-view message.
        TextView contentText = view.findViewById(id);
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
                        // Both buttons are MaterialButton. A layout that uses a plain Button under
                        // either id passes the null check but fails the type cast.
                        MaterialButton negativeButton = view.findViewById(id);
                        if (negativeButton != null) {
                            id = R.id.dialog_base_Positive;
                            MaterialButton positiveButton = view.findViewById(id);
                            if (positiveButton != null) {
                                id = R.id.dialog_base_title;
                                TextView titleText = view.findViewById(id);
                                if (titleText != null) {
                                    id = R.id.dialog_base_top_image;
                                    ImageView topImage = view.findViewById(id);
                                    if (topImage != null) {
                                        id = R.id.dialog_base_top_site;
                                        View topSiteView = view.findViewById(id);
                                        if (topSiteView != null) {
                                            id = R.id.dilaog_base_rl_content;
                                            // The layout must hold a ConstraintLayout under this
                                            // id. DialogBaseSystemBinding reads the same id as a
                                            // RelativeLayout, so a single layout file cannot
                                            // satisfy both bindings.
                                            ConstraintLayout contentLayout = view.findViewById(id);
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
                                                                // This is reached only when all fourteen lookups
                                                                // return non-null. The extra cast requires the root
                                                                // view itself to be a RelativeLayout.
                                                                return new DialogAlertOccupySystemBinding((RelativeLayout) view, contentText,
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
        // getResourceName turns the int id into its package:type/entry form. For example, if every
        // view but the last is found, the message ends with id/space_gap.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root element's layout params have nothing to resolve against. The view
     * is returned detached, for the caller to add or to set as dialog content.
     */
    public static DialogAlertOccupySystemBinding inflate(LayoutInflater inflater) {
        return DialogAlertOccupySystemBinding.inflate(inflater, null, false);
    }

    public static DialogAlertOccupySystemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The false here keeps the inflater from attaching. The manual addView below does it
        // instead, which requires a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.dialog_alert_occupy_system, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return DialogAlertOccupySystemBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
