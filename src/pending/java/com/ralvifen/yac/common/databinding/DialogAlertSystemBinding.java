/*
 * Resolves the views of the dialog_alert_system layout once and keeps them in final public fields,
 * so callers need no findViewById calls of their own. Both inflate overloads create the layout
 * from R.layout.dialog_alert_system, optionally add it to a parent, and pass it to bind; bind can
 * also be called on a root that was inflated elsewhere. bind finds thirteen child views plus the
 * root and either fills every field or throws, so an instance returned by bind never holds a null
 * view.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.xarc.xbrid.XWebView;
import com.ralvifen.yac.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the dialog_alert_system layout: a single positive button, a RelativeLayout bottom bar and
 * an XWebView. There is no negative button and no gap Space, so callers must not expect either.
 */
public final class DialogAlertSystemBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootLayout;
    public final TextView contentText;
    public final View emptyView;
    /**
     * Found under dialog_base_main; here it is a RelativeLayout, while the occupy and base
     * bindings type the same id as a LinearLayout.
     */
    public final RelativeLayout mainLayout;
    public final MaterialButton positiveButton;
    /**
     * Comes from dialog_base_rl_bottom, not the dialog_base_lly_bottom id that the layouts with a
     * LinearLayout bottom bar use.
     */
    public final RelativeLayout bottomLayout;
    public final TextView titleText;
    public final ImageView topImage;
    public final View topSiteView;
    /**
     * Typed as XWebView, so the layout must declare that class or a subclass under
     * dialog_base_webview.
     */
    public final XWebView webView;
    /**
     * contentLayout, contentViewLayout and topTitleLayout map to ids spelled dilaog_base_rl_...,
     * and those names must match the resource ids exactly.
     */
    public final RelativeLayout contentLayout;
    public final RelativeLayout contentViewLayout;
    public final RelativeLayout topTitleLayout;
    public final ShapeableImageView cancelImage;

    /**
     * The public constructor stores its arguments without checks; only instances built by bind are
     * sure to have every view present.
     */
    public DialogAlertSystemBinding(RelativeLayout rootLayout, TextView contentText, View emptyView,
            RelativeLayout mainLayout, MaterialButton positiveButton, RelativeLayout bottomLayout,
            TextView titleText, ImageView topImage, View topSiteView, XWebView webView,
            RelativeLayout contentLayout, RelativeLayout contentViewLayout, RelativeLayout topTitleLayout,
            ShapeableImageView cancelImage) {
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.emptyView = emptyView;
        this.mainLayout = mainLayout;
        this.positiveButton = positiveButton;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.topImage = topImage;
        this.topSiteView = topSiteView;
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.contentViewLayout = contentViewLayout;
        this.topTitleLayout = topTitleLayout;
        this.cancelImage = cancelImage;
    }

    /**
     * The views are resolved in a fixed order and the first null ends the chain; id always holds
     * the last id looked up, which is the missing one.
     */
    public static DialogAlertSystemBinding bind(View view) {
        // Holds the id of the last lookup, reported if that view is missing
        int id = R.id.dialog_base_content;
        // The generic findViewById result is cast to the declared type on assignment, so a view of
        // an incompatible class under this id throws ClassCastException before the null check is
        // reached.
        TextView contentText = view.findViewById(id);
        if (contentText != null) {
            id = R.id.dialog_base_empty_view;
            View emptyView = view.findViewById(id);
            if (emptyView != null) {
                id = R.id.dialog_base_main;
                RelativeLayout mainLayout = view.findViewById(id);
                if (mainLayout != null) {
                    // The capital P in dialog_base_Positive is part of the resource name and must
                    // match it exactly.
                    id = R.id.dialog_base_Positive;
                    MaterialButton positiveButton = view.findViewById(id);
                    if (positiveButton != null) {
                        id = R.id.dialog_base_rl_bottom;
                        RelativeLayout bottomLayout = view.findViewById(id);
                        if (bottomLayout != null) {
                            id = R.id.dialog_base_title;
                            TextView titleText = view.findViewById(id);
                            if (titleText != null) {
                                // Example trace: if the top image is absent, id has just been set
                                // to dialog_base_top_image, so the message names that id and the
                                // webview and later ids are never searched.
                                id = R.id.dialog_base_top_image;
                                ImageView topImage = view.findViewById(id);
                                if (topImage != null) {
                                    id = R.id.dialog_base_top_site;
                                    View topSiteView = view.findViewById(id);
                                    if (topSiteView != null) {
                                        // A layout without a view of this id fails binding even if
                                        // web content is never shown, because the webview is
                                        // required like every other field.
                                        id = R.id.dialog_base_webview;
                                        XWebView webView = view.findViewById(id);
                                        if (webView != null) {
                                            id = R.id.dilaog_base_rl_content;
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
                                                            // The root must be a RelativeLayout; another top
                                                            // element type causes a ClassCastException instead
                                                            // of the missing-view error.
                                                            return new DialogAlertSystemBinding((RelativeLayout) view, contentText,
                                                                    emptyView, mainLayout, positiveButton, bottomLayout, titleText,
                                                                    topImage, topSiteView, webView, contentLayout,
                                                                    contentViewLayout, topTitleLayout, cancelImage);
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
        // Reached only after a failed null check, so id always holds a real resource id;
        // getResourceName turns it into its package-qualified name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogAlertSystemBinding inflate(LayoutInflater inflater) {
        // Passes a null root and false, so the new view gets no parent layout params and stays
        // detached.
        return DialogAlertSystemBinding.inflate(inflater, null, false);
    }

    public static DialogAlertSystemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is added to root only after inflation, so root must be non-null when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.dialog_alert_system, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown with
        // the view already added to root.
        return DialogAlertSystemBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind, typed more narrowly than the View that
        // ViewBinding declares.
        return rootLayout;
    }
}
