/*
 * Wraps the inflated screenshot layout, a ConstraintLayout root holding one ImageView and two
 * plain Views, in an object whose final fields point straight at those children. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root to bind directly. bind resolves every child by id once, so later code
 * reads fields instead of searching the tree, and it throws as soon as a required child is absent.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

/**
 * @noinspection NullableProblems
 */
public final class LayoutCameraScreenshotBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind gets it by casting the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivScreenshotPicture;

    @NonNull
    public final View viewScreenshotBackground;

    @NonNull
    public final View viewScreenshotSplash;

    public LayoutCameraScreenshotBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView ivScreenshotPicture,
                                         @NonNull View viewScreenshotBackground,
                                         @NonNull View viewScreenshotSplash) {
        this.rootView = rootView;
        this.ivScreenshotPicture = ivScreenshotPicture;
        this.viewScreenshotBackground = viewScreenshotBackground;
        this.viewScreenshotSplash = viewScreenshotSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that parent, when given, only supplies layout
     * parameters; attaching happens afterwards through addView, which is called on parent and so
     * needs it non-null whenever attachToParent is true.
     */
    @NonNull
    public static LayoutCameraScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_camera_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraScreenshotBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path while id still holds
        // the id being searched, so the message names the first missing child in lookup order; if
        // the picture is found but the background is not, id is R.id.view_screenshot_background.
        missingId:
        {
            id = R.id.iv_screenshot_picture;
            ImageView ivScreenshotPicture = rootView.findViewById(id);
            if (ivScreenshotPicture == null) {
                break missingId;
            }

            id = R.id.view_screenshot_background;
            View viewScreenshotBackground = rootView.findViewById(id);
            if (viewScreenshotBackground == null) {
                break missingId;
            }

            id = R.id.view_screenshot_splash;
            View viewScreenshotSplash = rootView.findViewById(id);
            if (viewScreenshotSplash == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutCameraScreenshotBinding((ConstraintLayout) rootView, ivScreenshotPicture,
                    viewScreenshotBackground, viewScreenshotSplash);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
