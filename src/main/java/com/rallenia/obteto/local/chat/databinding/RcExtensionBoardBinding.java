/*
 * Maps the views of the rc_extension_board layout to typed fields so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by resource ID in a fixed order and throws
 * on the first one it cannot find, so a built instance holds every view. The FrameLayout root is
 * kept private and exposed through getRoot.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to one
 * inflated tree; a fresh tree needs a new instance from bind.
 */
public final class RcExtensionBoardBinding implements ViewBinding {
    /**
     * Only getRoot reads this; bind casts its argument to FrameLayout before storing it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The public fields can be marked non-null because the private constructor is called only from
     * bind, and bind returns only after every lookup has found a view.
     */
    @NonNull
    public final View bottomPlaceHolder;

    @NonNull
    public final RecycleLottieAnimatorView btnSwitch;

    @NonNull
    public final FrameLayout flyGiftContainer;

    @NonNull
    public final View keyboardPlaceholder;

    @NonNull
    public final LinearLayout layoutInputSwitch;

    @NonNull
    public final View lineSegmentation;

    @NonNull
    public final LinearLayout llyInput;

    @NonNull
    public final RelativeLayout rcExtAttachedInfoContainer;

    @NonNull
    public final RelativeLayout rcExtBoardContainer;

    @NonNull
    public final RelativeLayout rcExtInputContainer;

    @NonNull
    public final RelativeLayout rcExtReply;

    @NonNull
    public final RelativeLayout rcExtVoiceContainer;

    @NonNull
    public final RelativeLayout rcExtWhatUp;

    @NonNull
    public final RelativeLayout rcFriendSelected;

    @NonNull
    public final View voiceKeyboardPlaceholder;

    /**
     * Private so that bind is the only way to get an instance; it stores the references exactly as
     * bind supplies them.
     */
    private RcExtensionBoardBinding(@NonNull FrameLayout rootView, @NonNull View bottomPlaceHolder,
            @NonNull RecycleLottieAnimatorView btnSwitch, @NonNull FrameLayout flyGiftContainer,
            @NonNull View keyboardPlaceholder, @NonNull LinearLayout layoutInputSwitch,
            @NonNull View lineSegmentation, @NonNull LinearLayout llyInput,
            @NonNull RelativeLayout rcExtAttachedInfoContainer,
            @NonNull RelativeLayout rcExtBoardContainer,
            @NonNull RelativeLayout rcExtInputContainer,
            @NonNull RelativeLayout rcExtReply, @NonNull RelativeLayout rcExtVoiceContainer,
            @NonNull RelativeLayout rcExtWhatUp, @NonNull RelativeLayout rcFriendSelected,
            @NonNull View voiceKeyboardPlaceholder) {
        this.rootView = rootView;
        this.bottomPlaceHolder = bottomPlaceHolder;
        this.btnSwitch = btnSwitch;
        this.flyGiftContainer = flyGiftContainer;
        this.keyboardPlaceholder = keyboardPlaceholder;
        this.layoutInputSwitch = layoutInputSwitch;
        this.lineSegmentation = lineSegmentation;
        this.llyInput = llyInput;
        this.rcExtAttachedInfoContainer = rcExtAttachedInfoContainer;
        this.rcExtBoardContainer = rcExtBoardContainer;
        this.rcExtInputContainer = rcExtInputContainer;
        this.rcExtReply = rcExtReply;
        this.rcExtVoiceContainer = rcExtVoiceContainer;
        this.rcExtWhatUp = rcExtWhatUp;
        this.rcFriendSelected = rcFriendSelected;
        this.voiceKeyboardPlaceholder = voiceKeyboardPlaceholder;
    }

    /**
     * Returns the FrameLayout given to bind, which the caller attaches itself when it inflated
     * without attachment.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container; use the three-argument form when the parent is known.
     */
    @NonNull
    public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false: the parent still supplies layout parameters for the
        // root, but inflate then returns the layout's own FrameLayout rather than the parent,
        // which is the view bind expects; attachment is done by hand below.
        View root = inflater.inflate(R.layout.rc_extension_board, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return RcExtensionBoardBinding.bind(root);
    }

    @NonNull
    public static RcExtensionBoardBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the labeled block, id still names
        // the view that was not found.
        int id;
        // The labeled block gives one failure exit: any null lookup breaks to the error path after
        // the block, while reaching its end means all fifteen views were found.
        missingId: {
            id = R.id.bottom_placeHolder;
            View bottomPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (bottomPlaceHolder == null) {
                break missingId;
            }

            id = R.id.btn_switch;
            // The cast assumes the layout declares btn_switch as a RecycleLottieAnimatorView; a
            // view of another class throws ClassCastException here instead of taking the
            // missing-view path.
            RecycleLottieAnimatorView btnSwitch = (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.fly_giftContainer;
            FrameLayout flyGiftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flyGiftContainer == null) {
                break missingId;
            }

            id = R.id.keyboard_placeholder;
            View keyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (keyboardPlaceholder == null) {
                break missingId;
            }

            id = R.id.layout_input_switch;
            LinearLayout layoutInputSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInputSwitch == null) {
                break missingId;
            }

            id = R.id.line_segmentation;
            View lineSegmentation = ViewBindings.findChildViewById(rootView, id);
            if (lineSegmentation == null) {
                break missingId;
            }

            id = R.id.lly_input;
            LinearLayout llyInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llyInput == null) {
                break missingId;
            }

            id = R.id.rc_ext_attached_info_container;
            RelativeLayout rcExtAttachedInfoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcExtAttachedInfoContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_board_container;
            RelativeLayout rcExtBoardContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcExtBoardContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_input_container;
            RelativeLayout rcExtInputContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcExtInputContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_reply;
            RelativeLayout rcExtReply = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcExtReply == null) {
                break missingId;
            }

            id = R.id.rc_ext_voice_container;
            RelativeLayout rcExtVoiceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcExtVoiceContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_what_up;
            RelativeLayout rcExtWhatUp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcExtWhatUp == null) {
                break missingId;
            }

            id = R.id.rc_friend_selected;
            RelativeLayout rcFriendSelected = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcFriendSelected == null) {
                break missingId;
            }

            id = R.id.voice_keyboard_placeholder;
            View voiceKeyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (voiceKeyboardPlaceholder == null) {
                break missingId;
            }

            // The cast means the layout's top element must be a FrameLayout.
            return new RcExtensionBoardBinding((FrameLayout) rootView, bottomPlaceHolder, btnSwitch,
                    flyGiftContainer, keyboardPlaceholder, layoutInputSwitch, lineSegmentation,
                    llyInput, rcExtAttachedInfoContainer, rcExtBoardContainer, rcExtInputContainer,
                    rcExtReply, rcExtVoiceContainer, rcExtWhatUp, rcFriendSelected,
                    voiceKeyboardPlaceholder);
        }
        // Reached only through a break. If btn_switch is absent, bottom_placeHolder was found
        // first, id holds R.id.btn_switch, and getResourceName yields the package:type/entry form,
        // giving "Missing required view with ID: <package>:id/btn_switch". Only the first absent
        // view is reported. The local missingId does not clash with the label, since Java keeps
        // labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
