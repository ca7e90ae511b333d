/*
 * Binds the rc_extension_board layout to typed references: a FrameLayout root plus seventeen child
 * views, each held in a final field. Both inflate overloads inflate the layout and pass its root
 * to bind. bind can also be called directly on a view already inflated from that layout. bind
 * finds every child by resource ID in a fixed order and builds the binding only when all of them
 * are present. The first lookup that returns null ends the search with an exception naming that
 * ID.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;

import unnamed.ViewRootProvider;

public final class RcExtensionBoardBinding implements ViewRootProvider {
    /**
     * The layout's top-level view. bind casts whatever view it receives to FrameLayout, so a root
     * of any other type fails with a ClassCastException at that cast.
     */
    public final FrameLayout rootView;

    public final View bottomPlaceHolder;

    /**
     * bind assigns the findViewById result straight to this type, so the btn_switch element must
     * be a RecycleLottieAnimatorView or a subclass.
     */
    public final RecycleLottieAnimatorView btnSwitch;

    public final FrameLayout flyGiftContainer;

    public final View keyboardPlaceholder;

    public final LinearLayout layoutInputSwitch;

    public final View lineSegmentation;

    public final LinearLayout llyInput;

    public final RecyclerView newPlayRv;

    public final RelativeLayout rcExtAttachedInfoContainer;

    public final RelativeLayout rcExtBoardContainer;

    public final RelativeLayout rcExtInputContainer;

    public final RelativeLayout rcExtReply;

    public final RelativeLayout rcExtVoiceContainer;

    public final RelativeLayout rcExtWhatUp;

    public final RelativeLayout rcFriendSelected;

    public final RelativeLayout rcNewPlay;

    public final View voiceKeyboardPlaceholder;

    /**
     * Stores each reference as given and checks none of them. bind is the path that makes sure
     * every argument is non-null, so any other caller takes on that check.
     */
    public RcExtensionBoardBinding(FrameLayout rootView, View bottomPlaceHolder,
            RecycleLottieAnimatorView btnSwitch, FrameLayout flyGiftContainer,
            View keyboardPlaceholder, LinearLayout layoutInputSwitch,
            View lineSegmentation, LinearLayout llyInput,
            RecyclerView newPlayRv,
            RelativeLayout rcExtAttachedInfoContainer,
            RelativeLayout rcExtBoardContainer,
            RelativeLayout rcExtInputContainer, RelativeLayout rcExtReply,
            RelativeLayout rcExtVoiceContainer, RelativeLayout rcExtWhatUp,
            RelativeLayout rcFriendSelected, RelativeLayout rcNewPlay,
            View voiceKeyboardPlaceholder) {
        this.rootView = rootView;
        this.bottomPlaceHolder = bottomPlaceHolder;
        this.btnSwitch = btnSwitch;
        this.flyGiftContainer = flyGiftContainer;
        this.keyboardPlaceholder = keyboardPlaceholder;
        this.layoutInputSwitch = layoutInputSwitch;
        this.lineSegmentation = lineSegmentation;
        this.llyInput = llyInput;
        this.newPlayRv = newPlayRv;
        this.rcExtAttachedInfoContainer = rcExtAttachedInfoContainer;
        this.rcExtBoardContainer = rcExtBoardContainer;
        this.rcExtInputContainer = rcExtInputContainer;
        this.rcExtReply = rcExtReply;
        this.rcExtVoiceContainer = rcExtVoiceContainer;
        this.rcExtWhatUp = rcExtWhatUp;
        this.rcFriendSelected = rcFriendSelected;
        this.rcNewPlay = rcNewPlay;
        this.voiceKeyboardPlaceholder = voiceKeyboardPlaceholder;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams. The
     * returned tree is attached to nothing, and the caller adds it where needed.
     */
    public static RcExtensionBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the attach step calls
     * parent.addView directly.
     */
    public static RcExtensionBoardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent goes to LayoutInflater only to build the root's LayoutParams. attachToRoot
        // stays false so inflate returns the layout's own root, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(R.layout.rc_extension_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in field order. id holds the resource ID of the
     * latest lookup, so a null result breaks out with id still naming the view not found, and
     * later IDs are not searched.
     */
    public static RcExtensionBoardBinding bind(View rootView) {
        int id;
        // The labeled block gives a single error exit: every break lands on the code after the
        // block. The return inside it is reached only when all seventeen lookups succeed.
        missingId: {
            id = R.id.bottom_placeHolder;
            View bottomPlaceHolder = rootView.findViewById(id);
            if (bottomPlaceHolder == null) {
                break missingId;
            }

            id = R.id.btn_switch;
            RecycleLottieAnimatorView btnSwitch = rootView.findViewById(id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.fly_giftContainer;
            FrameLayout flyGiftContainer = rootView.findViewById(id);
            if (flyGiftContainer == null) {
                break missingId;
            }

            id = R.id.keyboard_placeholder;
            View keyboardPlaceholder = rootView.findViewById(id);
            if (keyboardPlaceholder == null) {
                break missingId;
            }

            id = R.id.layout_input_switch;
            LinearLayout layoutInputSwitch = rootView.findViewById(id);
            if (layoutInputSwitch == null) {
                break missingId;
            }

            id = R.id.line_segmentation;
            View lineSegmentation = rootView.findViewById(id);
            if (lineSegmentation == null) {
                break missingId;
            }

            id = R.id.lly_input;
            LinearLayout llyInput = rootView.findViewById(id);
            if (llyInput == null) {
                break missingId;
            }

            id = R.id.new_play_rv;
            RecyclerView newPlayRv = rootView.findViewById(id);
            if (newPlayRv == null) {
                break missingId;
            }

            id = R.id.rc_ext_attached_info_container;
            RelativeLayout rcExtAttachedInfoContainer = rootView.findViewById(id);
            if (rcExtAttachedInfoContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_board_container;
            RelativeLayout rcExtBoardContainer = rootView.findViewById(id);
            if (rcExtBoardContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_input_container;
            RelativeLayout rcExtInputContainer = rootView.findViewById(id);
            if (rcExtInputContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_reply;
            RelativeLayout rcExtReply = rootView.findViewById(id);
            if (rcExtReply == null) {
                break missingId;
            }

            id = R.id.rc_ext_voice_container;
            RelativeLayout rcExtVoiceContainer = rootView.findViewById(id);
            if (rcExtVoiceContainer == null) {
                break missingId;
            }

            id = R.id.rc_ext_what_up;
            RelativeLayout rcExtWhatUp = rootView.findViewById(id);
            if (rcExtWhatUp == null) {
                break missingId;
            }

            id = R.id.rc_friend_selected;
            RelativeLayout rcFriendSelected = rootView.findViewById(id);
            if (rcFriendSelected == null) {
                break missingId;
            }

            id = R.id.rc_new_play;
            RelativeLayout rcNewPlay = rootView.findViewById(id);
            if (rcNewPlay == null) {
                break missingId;
            }

            id = R.id.voice_keyboard_placeholder;
            View voiceKeyboardPlaceholder = rootView.findViewById(id);
            if (voiceKeyboardPlaceholder == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a layout lacking a child reports the
            // missing ID before a wrong root type could raise a ClassCastException.
            return new RcExtensionBoardBinding((FrameLayout) rootView, bottomPlaceHolder, btnSwitch,
                    flyGiftContainer, keyboardPlaceholder, layoutInputSwitch, lineSegmentation,
                    llyInput, newPlayRv, rcExtAttachedInfoContainer, rcExtBoardContainer,
                    rcExtInputContainer, rcExtReply, rcExtVoiceContainer, rcExtWhatUp,
                    rcFriendSelected, rcNewPlay, voiceKeyboardPlaceholder);
        }
        // Converts the numeric ID to its resource name in package:type/entry form. For example, a
        // null rc_ext_reply lookup gives a message ending in id/rc_ext_reply rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
