/*
 * Binds the views of the voice room input layout to typed fields. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up each of eight required
 * children by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. When every lookup succeeds, bind wraps the root,
 * which must be a ConstraintLayout, and the children in one immutable binding whose getRoot
 * returns that root.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class VoiceRoomInputViewBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; bind casts the passed view to ConstraintLayout,
     * so binding a tree whose root is another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInputContent;

    @NonNull
    public final ImageView ivInputChatHistory;

    @NonNull
    public final ImageView ivInputEmoji;

    @NonNull
    public final ImageView ivInputEmoji2;

    @NonNull
    public final ImageView ivInputGift;

    @NonNull
    public final ImageView ivInputVoice;

    @NonNull
    public final LinearLayout llInputContainer;

    @NonNull
    public final TextView tvInputSend;

    private VoiceRoomInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputContent,
            @NonNull ImageView ivInputChatHistory, @NonNull ImageView ivInputEmoji,
            @NonNull ImageView ivInputEmoji2, @NonNull ImageView ivInputGift,
            @NonNull ImageView ivInputVoice, @NonNull LinearLayout llInputContainer,
            @NonNull TextView tvInputSend) {
        this.rootView = rootView;
        this.etInputContent = etInputContent;
        this.ivInputChatHistory = ivInputChatHistory;
        this.ivInputEmoji = ivInputEmoji;
        this.ivInputEmoji2 = ivInputEmoji2;
        this.ivInputGift = ivInputGift;
        this.ivInputVoice = ivInputVoice;
        this.llInputContainer = llInputContainer;
        this.tvInputSend = tvInputSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceRoomInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the width and height attributes on the layout's root are not turned into
        // layout parameters, so the caller supplies them when it later adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRoomInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, which is what bind needs; the parent still supplies layout parameters,
        // and the view is added by hand only on request.
        View root = inflater.inflate(R.layout.voice_room_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRoomInputViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its ID into id before searching, so a break out of this labeled block
        // leaves id holding the first missing view's ID for the error below.
        missingId: {
            id = R.id.etInputContent;
            EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.ivInputChatHistory;
            ImageView ivInputChatHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivInputChatHistory == null) {
                break missingId;
            }

            id = R.id.ivInputEmoji;
            ImageView ivInputEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivInputEmoji == null) {
                break missingId;
            }

            id = R.id.ivInputEmoji2;
            ImageView ivInputEmoji2 = ViewBindings.findChildViewById(rootView, id);
            if (ivInputEmoji2 == null) {
                break missingId;
            }

            id = R.id.ivInputGift;
            ImageView ivInputGift = ViewBindings.findChildViewById(rootView, id);
            if (ivInputGift == null) {
                break missingId;
            }

            id = R.id.ivInputVoice;
            ImageView ivInputVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivInputVoice == null) {
                break missingId;
            }

            id = R.id.llInputContainer;
            LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInputContainer == null) {
                break missingId;
            }

            id = R.id.tvInputSend;
            TextView tvInputSend = ViewBindings.findChildViewById(rootView, id);
            if (tvInputSend == null) {
                break missingId;
            }

            return new VoiceRoomInputViewBinding((ConstraintLayout) rootView, etInputContent,
                ivInputChatHistory, ivInputEmoji, ivInputEmoji2, ivInputGift, ivInputVoice,
                llInputContainer, tvInputSend);
        }
        // getResourceName turns the numeric ID into its package-qualified name, so a missing send
        // button gives a message ending in id/tvInputSend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
