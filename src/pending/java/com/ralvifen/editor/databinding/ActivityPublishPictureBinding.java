/*
 * Binds the activity_publish_picture layout: inflate creates the tree and bind finds the single
 * required FrameLayout by id, throwing with that id's resource name when it is absent. The root
 * must be a RelativeLayout.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;

public final class ActivityPublishPictureBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flPublishPictureContent;

    public ActivityPublishPictureBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flPublishPictureContent) {
        this.rootView = rootView;
        this.flPublishPictureContent = flPublishPictureContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so a true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_publish_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishPictureBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // With one lookup, the reported id on failure can only be fl_publish_picture_content.
            id = R.id.fl_publish_picture_content;
            FrameLayout flPublishPictureContent = rootView.findViewById(id);
            if (flPublishPictureContent == null) {
                break missingId;
            }

            // The cast ties the binding to a RelativeLayout root; any other root type throws
            // ClassCastException here.
            return new ActivityPublishPictureBinding((RelativeLayout) rootView,
                    flPublishPictureContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
