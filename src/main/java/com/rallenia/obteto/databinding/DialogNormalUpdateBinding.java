/*
 * Binds the normal update dialog layout, rooted in a LinearLayoutCompat, to its four text views
 * and two images. Either inflate overload builds the tree detached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the six ids one after another and throws on
 * the first one that is absent, naming it. A returned binding therefore holds every view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogNormalUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView forceDialogButton;

    @NonNull
    public final TextView forceDialogCancelButton;

    @NonNull
    public final TextView forceDialogContent;

    @NonNull
    public final TextView forceDialogTitle;

    @NonNull
    public final AppCompatImageView ivCloseDialog;

    @NonNull
    public final AppCompatImageView operateImage;

    /**
     * The constructor is private, so a binding can only come out of bind with all six views
     * resolved.
     */
    private DialogNormalUpdateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView forceDialogButton, @NonNull TextView forceDialogCancelButton,
            @NonNull TextView forceDialogContent, @NonNull TextView forceDialogTitle,
            @NonNull AppCompatImageView ivCloseDialog, @NonNull AppCompatImageView operateImage) {
        this.rootView = rootView;
        this.forceDialogButton = forceDialogButton;
        this.forceDialogCancelButton = forceDialogCancelButton;
        this.forceDialogContent = forceDialogContent;
        this.forceDialogTitle = forceDialogTitle;
        this.ivCloseDialog = ivCloseDialog;
        this.operateImage = operateImage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNormalUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order decides which id is reported. If both the title and the close icon were
            // absent, only forceDialogTitle would be named, since it is checked first.
            id = R.id.forceDialogButton;
            TextView forceDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (forceDialogButton == null) {
                break missingId;
            }
            id = R.id.forceDialogCancelButton;
            TextView forceDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (forceDialogCancelButton == null) {
                break missingId;
            }
            id = R.id.forceDialogContent;
            TextView forceDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (forceDialogContent == null) {
                break missingId;
            }
            id = R.id.forceDialogTitle;
            TextView forceDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (forceDialogTitle == null) {
                break missingId;
            }
            id = R.id.iv_close_dialog;
            AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }
            id = R.id.operate_image;
            AppCompatImageView operateImage = ViewBindings.findChildViewById(rootView, id);
            if (operateImage == null) {
                break missingId;
            }
            // The root is cast only here, after all lookups. A root of another type throws
            // ClassCastException, not the missing-view error.
            return new DialogNormalUpdateBinding((LinearLayoutCompat) rootView, forceDialogButton,
                    forceDialogCancelButton, forceDialogContent, forceDialogTitle, ivCloseDialog,
                    operateImage);
        }
        // id still holds the value set just before the failing lookup, so the message names
        // exactly the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogNormalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormalUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from it without
        // joining it. If attachToParent is true with a null parent, the call fails at addView.
        View root = inflater.inflate(R.layout.dialog_normal_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
