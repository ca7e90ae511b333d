/*
 * Binds the zoom layout, whose root RelativeLayout contains one TextView found by id. inflate
 * creates the tree and passes it to bind, which casts the root and looks up the text view; the
 * binding then exposes the root both as rootView and as zoomLayout, along with tvCameraZoom.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

/**
 * @noinspection NullableProblems
 */
public final class LayoutCameraZoomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Refers to the same RelativeLayout as rootView, since bind obtains it by casting the root
     * instead of by an id lookup.
     */
    @NonNull
    public final RelativeLayout zoomLayout;

    @NonNull
    public final TextView tvCameraZoom;

    public LayoutCameraZoomBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RelativeLayout zoomLayout,
                                   @NonNull TextView tvCameraZoom) {
        this.rootView = rootView;
        this.zoomLayout = zoomLayout;
        this.tvCameraZoom = tvCameraZoom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraZoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation; addView is called on it when
     * attachToParent is true, so it must then be non-null.
     */
    @NonNull
    public static LayoutCameraZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_camera_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraZoomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast before the lookup, so a root of another type fails with ClassCastException
            // rather than with the missing-view exception.
            RelativeLayout zoomLayout = (RelativeLayout) rootView;
            id = R.id.tv_camera_zoom;
            TextView tvCameraZoom = rootView.findViewById(id);
            if (tvCameraZoom == null) {
                break missingId;
            }

            return new LayoutCameraZoomBinding((RelativeLayout) rootView, zoomLayout, tvCameraZoom);
        }
        // R.id.tv_camera_zoom is the only id searched, so whenever this line runs the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
