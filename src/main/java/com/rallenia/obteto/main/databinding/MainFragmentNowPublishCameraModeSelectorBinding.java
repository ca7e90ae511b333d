/*
 * Binds a layout whose FrameLayout root holds six required children: two plain Views, a
 * LinearLayout, a HorizontalScrollView and two TextViews. inflate loads the layout without
 * attaching it, optionally adds it to a parent, then calls bind. bind looks each id up in a fixed
 * order and builds the holder only if every one is found. A missing view stops the lookups at that
 * point and raises an exception naming it, while a view of the wrong class fails at its cast
 * instead.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainFragmentNowPublishCameraModeSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View leftPaddingView;

    @NonNull
    public final LinearLayout modeContainer;

    @NonNull
    public final HorizontalScrollView modeScrollView;

    @NonNull
    public final TextView photoModeText;

    @NonNull
    public final View rightPaddingView;

    @NonNull
    public final TextView videoModeText;

    @NonNull
    public static MainFragmentNowPublishCameraModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentNowPublishCameraModeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachment off, the inflater returns the layout root itself, which bind needs, and
        // a non-null parent still supplies its layout params. Attaching is then done by hand, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.main_fragment_now_publish_camera_mode_selector, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private MainFragmentNowPublishCameraModeSelectorBinding(@NonNull FrameLayout rootView, @NonNull View leftPaddingView,
                                                            @NonNull LinearLayout modeContainer,
                                                            @NonNull HorizontalScrollView modeScrollView,
                                                            @NonNull TextView photoModeText,
                                                            @NonNull View rightPaddingView,
                                                            @NonNull TextView videoModeText) {
        this.rootView = rootView;
        this.leftPaddingView = leftPaddingView;
        this.modeContainer = modeContainer;
        this.modeScrollView = modeScrollView;
        this.photoModeText = photoModeText;
        this.rightPaddingView = rightPaddingView;
        this.videoModeText = videoModeText;
    }

    @NonNull
    public static MainFragmentNowPublishCameraModeSelectorBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so when the block is left early this still names
        // the view that was missing.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the exception
        // below.
        missingId:
        {
            id = R.id.leftPaddingView;
            View leftPaddingView = ViewBindings.findChildViewById(rootView, id);
            if (leftPaddingView == null) break missingId;

            id = R.id.modeContainer;
            LinearLayout modeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            // The checks run in a fixed order, so only the first absent view is reported. If
            // modeContainer and videoModeText were both absent, the block breaks here with id set
            // to R.id.modeContainer, and videoModeText is never looked up.
            if (modeContainer == null) break missingId;

            id = R.id.modeScrollView;
            HorizontalScrollView modeScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (modeScrollView == null) break missingId;

            id = R.id.photoModeText;
            TextView photoModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoModeText == null) break missingId;

            id = R.id.rightPaddingView;
            View rightPaddingView = ViewBindings.findChildViewById(rootView, id);
            if (rightPaddingView == null) break missingId;

            id = R.id.videoModeText;
            TextView videoModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoModeText == null) break missingId;

            // The root cast requires the layout root to be a FrameLayout; otherwise a
            // ClassCastException is thrown.
            return new MainFragmentNowPublishCameraModeSelectorBinding((FrameLayout) rootView, leftPaddingView, modeContainer, modeScrollView, photoModeText, rightPaddingView, videoModeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
