/*
 * Maps the views of the rc_extension_input_panel layout, whose root is a ConstraintLayout, to
 * eighteen typed public fields. Both inflate overloads end in bind, which can also be called on a
 * tree inflated elsewhere. bind resolves each child ID in a fixed order and either builds the
 * instance from the found views or throws, naming the first ID it could not find. Beyond lookup
 * and construction the class holds no behavior; callers work with the views through the final
 * fields.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

/**
 * Fields are final and assigned once, so an instance refers to a single inflated panel for its
 * whole life.
 */
public final class RcExtensionInputPanelBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that class; getRoot is its only
     * access.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is non-null by construction: the private constructor runs only after each
     * of the eighteen lookups in bind has returned a view.
     */
    @NonNull
    public final View basic;

    /**
     * Typed as LimitLengthEditView, so the layout must declare edit_btn with that class or a
     * subclass for bind's cast to succeed.
     */
    @NonNull
    public final LimitLengthEditView editBtn;

    @NonNull
    public final AppCompatImageView inputCamera;

    @NonNull
    public final AppCompatImageView inputPanelAdd;

    /**
     * The close controls come in MaterialButton and AppCompatImageView forms under separate IDs
     * (close_left and close_left2); each is looked up on its own, and both must exist in the
     * layout.
     */
    @NonNull
    public final MaterialButton inputPanelCloseLeft;

    @NonNull
    public final AppCompatImageView inputPanelCloseLeft2;

    @NonNull
    public final FrameLayout inputPanelCloseOrKeyboard;

    @NonNull
    public final MaterialButton inputPanelCloseRight;

    @NonNull
    public final AppCompatImageView inputPanelEmojiBtn;

    @NonNull
    public final MaterialButton inputPanelKeyboard;

    @NonNull
    public final FrameLayout inputPanelPhotoAddOrSend;

    @NonNull
    public final LinearLayout inputPanelPhotoOrAdd;

    /**
     * inputPanelSendBtn is a plain TextView while inputPanelSendBtn2 is an AppCompatTextView.
     * Field types match the casts in bind, so changing one means changing the other.
     */
    @NonNull
    public final TextView inputPanelSendBtn;

    @NonNull
    public final AppCompatTextView inputPanelSendBtn2;

    @NonNull
    public final AppCompatImageView inputPanelVoice;

    @NonNull
    public final AppCompatImageView ivChatAssistant;

    @NonNull
    public final View vRedPadge;

    @NonNull
    public final View viewTopLine;

    /**
     * Private, so only bind creates instances, passing views it has already checked against null.
     */
    private RcExtensionInputPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View basic,
            @NonNull LimitLengthEditView editBtn, @NonNull AppCompatImageView inputCamera,
            @NonNull AppCompatImageView inputPanelAdd, @NonNull MaterialButton inputPanelCloseLeft,
            @NonNull AppCompatImageView inputPanelCloseLeft2,
            @NonNull FrameLayout inputPanelCloseOrKeyboard,
            @NonNull MaterialButton inputPanelCloseRight,
            @NonNull AppCompatImageView inputPanelEmojiBtn,
            @NonNull MaterialButton inputPanelKeyboard,
            @NonNull FrameLayout inputPanelPhotoAddOrSend,
            @NonNull LinearLayout inputPanelPhotoOrAdd, @NonNull TextView inputPanelSendBtn,
            @NonNull AppCompatTextView inputPanelSendBtn2,
            @NonNull AppCompatImageView inputPanelVoice,
            @NonNull AppCompatImageView ivChatAssistant, @NonNull View vRedPadge,
            @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.basic = basic;
        this.editBtn = editBtn;
        this.inputCamera = inputCamera;
        this.inputPanelAdd = inputPanelAdd;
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
        this.ivChatAssistant = ivChatAssistant;
        this.vRedPadge = vRedPadge;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced false so that the inflater returns the panel's own
        // ConstraintLayout. With true it would return the parent, and bind's cast would then be
        // applied to the wrong view. Passing parent still lets the root receive layout parameters
        // from it.
        View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
        // Callers that ask for attachment must pass a parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return RcExtensionInputPanelBinding.bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout containing every required ID, whether or
     * not inflate produced it.
     */
    @NonNull
    public static RcExtensionInputPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each lookup, so a failure reports the earliest missing ID
            // in this order rather than all of them.
            id = R.id.basic;
            View basic = ViewBindings.findChildViewById(rootView, id);
            if (basic == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            // A view that exists but has another class throws ClassCastException here, not the
            // descriptive NullPointerException at the end.
            LimitLengthEditView editBtn = (LimitLengthEditView) ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.input_camera;
            AppCompatImageView inputCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputCamera == null) {
                break missingId;
            }

            id = R.id.input_panel_add;
            AppCompatImageView inputPanelAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelAdd == null) {
                break missingId;
            }

            id = R.id.input_panel_close_left;
            MaterialButton inputPanelCloseLeft = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelCloseLeft == null) {
                break missingId;
            }

            id = R.id.input_panel_close_left2;
            AppCompatImageView inputPanelCloseLeft2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelCloseLeft2 == null) {
                break missingId;
            }

            id = R.id.input_panel_close_or_keyboard;
            FrameLayout inputPanelCloseOrKeyboard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelCloseOrKeyboard == null) {
                break missingId;
            }

            id = R.id.input_panel_close_right;
            MaterialButton inputPanelCloseRight = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelCloseRight == null) {
                break missingId;
            }

            id = R.id.input_panel_emoji_btn;
            AppCompatImageView inputPanelEmojiBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelEmojiBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_keyboard;
            MaterialButton inputPanelKeyboard = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelKeyboard == null) {
                break missingId;
            }

            id = R.id.input_panel_photo_add_or_send;
            FrameLayout inputPanelPhotoAddOrSend = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelPhotoAddOrSend == null) {
                break missingId;
            }

            id = R.id.input_panel_photo_or_add;
            LinearLayout inputPanelPhotoOrAdd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelPhotoOrAdd == null) {
                break missingId;
            }

            id = R.id.input_panel_send_btn;
            TextView inputPanelSendBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelSendBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_send_btn2;
            AppCompatTextView inputPanelSendBtn2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelSendBtn2 == null) {
                break missingId;
            }

            id = R.id.input_panel_voice;
            AppCompatImageView inputPanelVoice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputPanelVoice == null) {
                break missingId;
            }

            id = R.id.ivChatAssistant;
            AppCompatImageView ivChatAssistant = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChatAssistant == null) {
                break missingId;
            }

            // These IDs use camelCase resource names as written in the layout, so a failure here
            // would report a name ending in id/vRedPadge.
            id = R.id.vRedPadge;
            View vRedPadge = ViewBindings.findChildViewById(rootView, id);
            if (vRedPadge == null) {
                break missingId;
            }

            id = R.id.viewTopLine;
            View viewTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLine == null) {
                break missingId;
            }

            // The children were found beneath rootView, but only this cast checks that the root
            // itself is a ConstraintLayout.
            return new RcExtensionInputPanelBinding((ConstraintLayout) rootView, basic, editBtn,
                    inputCamera, inputPanelAdd, inputPanelCloseLeft, inputPanelCloseLeft2,
                    inputPanelCloseOrKeyboard, inputPanelCloseRight, inputPanelEmojiBtn,
                    inputPanelKeyboard, inputPanelPhotoAddOrSend, inputPanelPhotoOrAdd,
                    inputPanelSendBtn, inputPanelSendBtn2, inputPanelVoice, ivChatAssistant,
                    vRedPadge, viewTopLine);
        }
        // Reached only through a break. For example, if input_panel_voice is absent, every earlier
        // lookup succeeded and id holds R.id.input_panel_voice. The message then ends with that ID
        // in the package:id/input_panel_voice form returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
