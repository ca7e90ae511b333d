/*
 * Binds the rc_extension_input_panel layout, whose root is a ConstraintLayout, to eighteen typed
 * child-view fields. inflate inflates the layout, optionally adds it to a parent and passes the
 * root to bind. bind may also be called on a tree inflated elsewhere from the same layout. bind
 * finds each child by ID in declaration order and builds the binding only if every one is present.
 * Otherwise it throws with the name of the first ID it could not find.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.widget.LimitLengthEditView;
import com.google.android.material.button.MaterialButton;

import unnamed.ViewRootProvider;

public final class RcExtensionInputPanelBinding implements ViewRootProvider {
    /**
     * Cast from the view handed to bind, so the layout's top element must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Looked up with R.id.basic, an ID that does not match this field's name. Renaming either side
     * must keep bind's lookup in step.
     */
    public final View basicDivider;

    /**
     * Declared as the app's LimitLengthEditView, so the edit_btn element must be that class or a
     * subclass for the typed assignment in bind to succeed.
     */
    public final LimitLengthEditView editBtn;

    public final AppCompatImageView inputCamera;

    public final AppCompatImageView inputPanelAdd;

    public final AppCompatImageView inputPanelBon;

    /**
     * inputPanelCloseLeft, inputPanelCloseRight and inputPanelKeyboard are MaterialButtons, while
     * the similarly named inputPanelCloseLeft2 is an AppCompatImageView. bind's typed assignments
     * hold each to its own class.
     */
    public final MaterialButton inputPanelCloseLeft;

    public final AppCompatImageView inputPanelCloseLeft2;

    public final FrameLayout inputPanelCloseOrKeyboard;

    public final MaterialButton inputPanelCloseRight;

    public final AppCompatImageView inputPanelEmojiBtn;

    public final MaterialButton inputPanelKeyboard;

    public final FrameLayout inputPanelPhotoAddOrSend;

    public final LinearLayout inputPanelPhotoOrAdd;

    /**
     * Typed as plain TextView while inputPanelSendBtn2 is an AppCompatTextView, so each must match
     * the class of its own element in the layout.
     */
    public final TextView inputPanelSendBtn;

    public final AppCompatTextView inputPanelSendBtn2;

    public final AppCompatImageView inputPanelVoice;

    public final AppCompatImageView ivBon;

    public final AppCompatImageView ivPresentGift;

    /**
     * Assigns arguments to fields in order with no checks. Many parameters share a type, so a
     * swapped pair of AppCompatImageViews would compile silently and bind the wrong views.
     */
    public RcExtensionInputPanelBinding(ConstraintLayout rootView,
            View basicDivider,
            LimitLengthEditView editBtn,
            AppCompatImageView inputCamera,
            AppCompatImageView inputPanelAdd,
            AppCompatImageView inputPanelBon,
            MaterialButton inputPanelCloseLeft,
            AppCompatImageView inputPanelCloseLeft2,
            FrameLayout inputPanelCloseOrKeyboard,
            MaterialButton inputPanelCloseRight,
            AppCompatImageView inputPanelEmojiBtn,
            MaterialButton inputPanelKeyboard,
            FrameLayout inputPanelPhotoAddOrSend,
            LinearLayout inputPanelPhotoOrAdd,
            TextView inputPanelSendBtn,
            AppCompatTextView inputPanelSendBtn2,
            AppCompatImageView inputPanelVoice,
            AppCompatImageView ivBon,
            AppCompatImageView ivPresentGift) {
        this.rootView = rootView;
        this.basicDivider = basicDivider;
        this.editBtn = editBtn;
        this.inputCamera = inputCamera;
        this.inputPanelAdd = inputPanelAdd;
        this.inputPanelBon = inputPanelBon;
        this.inputPanelCloseLeft = inputPanelCloseLeft;
        this.inputPanelCloseLeft2 = inputPanelCloseLeft2;
        this.inputPanelCloseOrKeyboard = inputPanelCloseOrKeyboard;
        this.inputPanelCloseRight = inputPanelCloseRight;
        this.inputPanelEmojiBtn = inputPanelEmojiBtn;
        this.inputPanelKeyboard = inputPanelKeyboard;
        this.inputPanelPhotoAddOrSend = inputPanelPhotoAddOrSend;
        this.inputPanelPhotoOrAdd = inputPanelPhotoOrAdd;
        this.inputPanelSendBtn = inputPanelSendBtn;
        this.inputPanelSendBtn2 = inputPanelSendBtn2;
        this.inputPanelVoice = inputPanelVoice;
        this.ivBon = ivBon;
        this.ivPresentGift = ivPresentGift;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RcExtensionInputPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used directly in addView.
     */
    public static RcExtensionInputPanelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from the
        // root's layout_ attributes. It still returns the layout root itself, which bind casts and
        // searches.
        View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
        // Attaching here keeps the returned view the layout root in both cases. Because bind runs
        // after the add, a failing lookup leaves the view already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each ID. id is overwritten before every lookup, so
     * when a null result breaks out, id identifies exactly that missing view.
     */
    public static RcExtensionInputPanelBinding bind(View rootView) {
        int id;
        // Any break skips the constructor call and falls to the throw after the block. The return
        // is reached only after all eighteen lookups return non-null.
        missingId: {
            // Traced example: if R.id.basic is absent, the first break fires with id equal to
            // R.id.basic, and none of the seventeen later lookups run.
            id = R.id.basic;
            View basicDivider = rootView.findViewById(id);
            if (basicDivider == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            LimitLengthEditView editBtn = rootView.findViewById(id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.input_camera;
            AppCompatImageView inputCamera = rootView.findViewById(id);
            if (inputCamera == null) {
                break missingId;
            }

            id = R.id.input_panel_add;
            AppCompatImageView inputPanelAdd = rootView.findViewById(id);
            if (inputPanelAdd == null) {
                break missingId;
            }

            id = R.id.input_panel_bon;
            AppCompatImageView inputPanelBon = rootView.findViewById(id);
            if (inputPanelBon == null) {
                break missingId;
            }

            id = R.id.input_panel_close_left;
            MaterialButton inputPanelCloseLeft = rootView.findViewById(id);
            if (inputPanelCloseLeft == null) {
                break missingId;
            }

            id = R.id.input_panel_close_left2;
            AppCompatImageView inputPanelCloseLeft2 = rootView.findViewById(id);
            if (inputPanelCloseLeft2 == null) {
                break missingId;
            }

            id = R.id.input_panel_close_or_keyboard;
            FrameLayout inputPanelCloseOrKeyboard = rootView.findViewById(id);
            if (inputPanelCloseOrKeyboard == null) {
                break missingId;
            }

            id = R.id.input_panel_close_right;
            MaterialButton inputPanelCloseRight = rootView.findViewById(id);
            if (inputPanelCloseRight == null) {
                break missingId;
            }

            id = R.id.input_panel_emoji_btn;
            AppCompatImageView inputPanelEmojiBtn = rootView.findViewById(id);
            if (inputPanelEmojiBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_keyboard;
            MaterialButton inputPanelKeyboard = rootView.findViewById(id);
            if (inputPanelKeyboard == null) {
                break missingId;
            }

            id = R.id.input_panel_photo_add_or_send;
            FrameLayout inputPanelPhotoAddOrSend = rootView.findViewById(id);
            if (inputPanelPhotoAddOrSend == null) {
                break missingId;
            }

            id = R.id.input_panel_photo_or_add;
            LinearLayout inputPanelPhotoOrAdd = rootView.findViewById(id);
            if (inputPanelPhotoOrAdd == null) {
                break missingId;
            }

            id = R.id.input_panel_send_btn;
            TextView inputPanelSendBtn = rootView.findViewById(id);
            if (inputPanelSendBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_send_btn2;
            AppCompatTextView inputPanelSendBtn2 = rootView.findViewById(id);
            if (inputPanelSendBtn2 == null) {
                break missingId;
            }

            id = R.id.input_panel_voice;
            AppCompatImageView inputPanelVoice = rootView.findViewById(id);
            if (inputPanelVoice == null) {
                break missingId;
            }

            id = R.id.iv_bon;
            AppCompatImageView ivBon = rootView.findViewById(id);
            if (ivBon == null) {
                break missingId;
            }

            id = R.id.iv_presentGift;
            AppCompatImageView ivPresentGift = rootView.findViewById(id);
            if (ivPresentGift == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a missing child is
            // reported ahead of a root type mismatch.
            return new RcExtensionInputPanelBinding((ConstraintLayout) rootView, basicDivider,
                    editBtn, inputCamera, inputPanelAdd, inputPanelBon, inputPanelCloseLeft,
                    inputPanelCloseLeft2, inputPanelCloseOrKeyboard, inputPanelCloseRight,
                    inputPanelEmojiBtn, inputPanelKeyboard, inputPanelPhotoAddOrSend,
                    inputPanelPhotoOrAdd, inputPanelSendBtn, inputPanelSendBtn2, inputPanelVoice,
                    ivBon, ivPresentGift);
        }
        // getResourceName gives the ID as package:type/entry, so the message names the layout
        // element. For example, it ends in id/input_panel_send_btn2 when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
