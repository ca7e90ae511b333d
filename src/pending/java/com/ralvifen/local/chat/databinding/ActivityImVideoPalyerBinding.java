/*
 * Gives typed access to the views of the activity_im_video_palyer layout, whose root must be a
 * ConstraintLayout. Both inflate methods build the view tree and pass it to bind, and bind can
 * also take a tree inflated elsewhere. bind looks up seven child views by id and calls the
 * constructor only after every lookup succeeds. All fields are final and set once, so each
 * inflated tree needs its own binding, and getRoot returns the same root view that bind received.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.post.view.StatusVideoPrepareView;
import com.ralvifen.local.view.RecycleLottieAnimatorView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.BindingRoot;

public final class ActivityImVideoPalyerBinding implements BindingRoot {
@NonNull
public final ConstraintLayout rootLayout;

@NonNull
public final AppCompatImageView closeButton;

@NonNull
public final AppCompatImageView downloadButton;

@NonNull
public final ShapeableImageView replyIcon;

@NonNull
public final ConstraintLayout replyLayout;

@NonNull
public final RecycleLottieAnimatorView replyAnimation;

@NonNull
public final FrameLayout playerContainer;

@NonNull
public final StatusVideoPrepareView prepareView;

/**
 * Stores the views as given and checks none of them, so a caller that skips bind must supply
 * non-null views itself.
 */
public ActivityImVideoPalyerBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView downloadButton,
        @NonNull ShapeableImageView replyIcon, @NonNull ConstraintLayout replyLayout,
        @NonNull RecycleLottieAnimatorView replyAnimation, @NonNull FrameLayout playerContainer,
        @NonNull StatusVideoPrepareView prepareView) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.replyIcon = replyIcon;
    this.replyLayout = replyLayout;
    this.replyAnimation = replyAnimation;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootLayout;
}

@NonNull
public static ActivityImVideoPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityImVideoPalyerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens through addView below, which throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_im_video_palyer, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityImVideoPalyerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. For example, with no
    // iv_download view the first check passes, id becomes iv_download, the second lookup returns
    // null, and the error names iv_download.
    missingId: {
        id = R.id.iv_close;
        AppCompatImageView closeButton = rootView.findViewById(id);
        if (closeButton == null) {
            break missingId;
        }

        id = R.id.iv_download;
        AppCompatImageView downloadButton = rootView.findViewById(id);
        if (downloadButton == null) {
            break missingId;
        }

        id = R.id.iv_reply;
        ShapeableImageView replyIcon = rootView.findViewById(id);
        if (replyIcon == null) {
            break missingId;
        }

        id = R.id.layout_reply;
        ConstraintLayout replyLayout = rootView.findViewById(id);
        if (replyLayout == null) {
            break missingId;
        }

        id = R.id.lottie_reply;
        // Each assignment casts the found view to the declared type, so a view with this id but of
        // another class throws ClassCastException instead of breaking out.
        RecycleLottieAnimatorView replyAnimation = rootView.findViewById(id);
        if (replyAnimation == null) {
            break missingId;
        }

        id = R.id.player_container;
        FrameLayout playerContainer = rootView.findViewById(id);
        if (playerContainer == null) {
            break missingId;
        }

        id = R.id.prepare_view;
        StatusVideoPrepareView prepareView = rootView.findViewById(id);
        if (prepareView == null) {
            break missingId;
        }

        return new ActivityImVideoPalyerBinding((ConstraintLayout) rootView, closeButton,
                downloadButton, replyIcon, replyLayout, replyAnimation, playerContainer,
                prepareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
