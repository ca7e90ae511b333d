/*
 * Collects the views of the activity_safe_helper layout, whose root must be a LinearLayout, into
 * typed fields. Both inflate methods send the new tree to bind. bind resolves seven child views in
 * a fixed order, throws naming the first id it cannot find, and builds the binding only when all
 * seven are present. The binding's final fields then point at those views for as long as it lives.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;

import unnamed.BindingRoot;

public final class ActivitySafeHelperBinding implements BindingRoot {
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final TextView assistantTitle;

@NonNull
public final FrameLayout fragmentContainer;

@NonNull
public final ImageView leftIcon;

@NonNull
public final LinearLayout leftButtonLayout;

@NonNull
public final ConstraintLayout toolbar;

@NonNull
public final TextView unreadCountText;

@NonNull
public final AppCompatImageView unreadCountIcon;

/**
 * Takes the views without checks; bind is the path that guarantees each one is non-null.
 */
public ActivitySafeHelperBinding(@NonNull LinearLayout rootLayout,
        @NonNull TextView assistantTitle, @NonNull FrameLayout fragmentContainer,
        @NonNull ImageView leftIcon, @NonNull LinearLayout leftButtonLayout,
        @NonNull ConstraintLayout toolbar, @NonNull TextView unreadCountText,
        @NonNull AppCompatImageView unreadCountIcon) {
    this.rootLayout = rootLayout;
    this.assistantTitle = assistantTitle;
    this.fragmentContainer = fragmentContainer;
    this.leftIcon = leftIcon;
    this.leftButtonLayout = leftButtonLayout;
    this.toolbar = toolbar;
    this.unreadCountText = unreadCountText;
    this.unreadCountIcon = unreadCountIcon;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootLayout;
}

@NonNull
public static ActivitySafeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySafeHelperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_safe_helper, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivitySafeHelperBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks to the throw with id holding that lookup's id. For example, if
    // tvUnreadCount is missing, the five earlier views are found, the exception names
    // tvUnreadCount, and tvUnreadCountIcon is never looked up.
    missingId: {
        id = R.id.assistant_title;
        TextView assistantTitle = rootView.findViewById(id);
        if (assistantTitle == null) {
            break missingId;
        }

        id = R.id.fragment_container;
        FrameLayout fragmentContainer = rootView.findViewById(id);
        if (fragmentContainer == null) {
            break missingId;
        }

        id = R.id.ivLeftIcon;
        // leftIcon is declared as ImageView, so any ImageView subclass under this id is accepted.
        ImageView leftIcon = rootView.findViewById(id);
        if (leftIcon == null) {
            break missingId;
        }

        id = R.id.layoutLeftBtn;
        LinearLayout leftButtonLayout = rootView.findViewById(id);
        if (leftButtonLayout == null) {
            break missingId;
        }

        // The toolbar is read as a ConstraintLayout even though the root is a LinearLayout; each
        // lookup's declared type is checked separately.
        id = R.id.safe_toolbar;
        ConstraintLayout toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            break missingId;
        }

        id = R.id.tvUnreadCount;
        TextView unreadCountText = rootView.findViewById(id);
        if (unreadCountText == null) {
            break missingId;
        }

        id = R.id.tvUnreadCountIcon;
        AppCompatImageView unreadCountIcon = rootView.findViewById(id);
        if (unreadCountIcon == null) {
            break missingId;
        }

        // The root must itself be a LinearLayout; another root type throws ClassCastException
        // here.
        return new ActivitySafeHelperBinding((LinearLayout) rootView, assistantTitle,
                fragmentContainer, leftIcon, leftButtonLayout, toolbar, unreadCountText,
                unreadCountIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
