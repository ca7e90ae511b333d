/*
 * Binds the chat layout fragment_field_chat: a ConstraintLayout root holding a refreshable
 * RecyclerView, an input bar with an edit field, send and extension areas, and three icons. bind
 * takes the root itself as clChat, then finds nine children by id, stopping at the first one
 * missing and throwing with its resource name. The resulting holder is immutable, and its root and
 * clChat are one object, so changes made through either affect the same view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 会话
 */
public final class FragmentFieldChatBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as ConstraintLayout because bind casts the inflated root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id but set to the root view itself, so it never refers to a nested
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clChat;

    @NonNull
    public final ConstraintLayout clChatInput;

    @NonNull
    public final AppCompatEditText etFloating;

    @NonNull
    public final FrameLayout flSendOrExtension;

    @NonNull
    public final AppCompatImageView ivCameraIcon;

    @NonNull
    public final AppCompatImageView ivChatListIcon;

    @NonNull
    public final AppCompatImageView ivFloatingEmojiIcon;

    @NonNull
    public final LinearLayout llInputExtension;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final SmartRefreshLayout srlChat;

    @NonNull
    public final AppCompatTextView tvSend;

    private FragmentFieldChatBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clChat,
        @NonNull ConstraintLayout clChatInput,
        @NonNull AppCompatEditText etFloating,
        @NonNull FrameLayout flSendOrExtension,
        @NonNull AppCompatImageView ivCameraIcon,
        @NonNull AppCompatImageView ivChatListIcon,
        @NonNull AppCompatImageView ivFloatingEmojiIcon,
        @NonNull LinearLayout llInputExtension,
        @NonNull RecyclerView rvChat,
        @NonNull SmartRefreshLayout srlChat,
        @NonNull AppCompatTextView tvSend
    ) {
        this.rootView = rootView;
        this.clChat = clChat;
        this.clChatInput = clChatInput;
        this.etFloating = etFloating;
        this.flSendOrExtension = flSendOrExtension;
        this.ivCameraIcon = ivCameraIcon;
        this.ivChatListIcon = ivChatListIcon;
        this.ivFloatingEmojiIcon = ivFloatingEmojiIcon;
        this.llInputExtension = llInputExtension;
        this.rvChat = rvChat;
        this.srlChat = srlChat;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFieldChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFieldChatBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attachment is done separately so the inflater uses parent for layout params only; with
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_field_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFieldChatBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, each setting id first, so a break reports the earliest
        // missing view; for example, with both rv_chat and tv_send absent, the exception names
        // rv_chat.
        missingId: {
            // The root layout itself is the clChat view
            ConstraintLayout clChat = (ConstraintLayout) rootView;

            // The root cast above runs before any lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException even if every child exists.
            id = R.id.cl_chat_input;
            ConstraintLayout clChatInput = ViewBindings.findChildViewById(rootView, id);
            if (clChatInput == null) {
                break missingId;
            }

            id = R.id.et_floating;
            AppCompatEditText etFloating = ViewBindings.findChildViewById(rootView, id);
            if (etFloating == null) {
                break missingId;
            }

            id = R.id.fl_send_or_extension;
            FrameLayout flSendOrExtension = ViewBindings.findChildViewById(rootView, id);
            if (flSendOrExtension == null) {
                break missingId;
            }

            id = R.id.iv_camera_icon;
            AppCompatImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraIcon == null) {
                break missingId;
            }

            id = R.id.iv_chat_list_icon;
            AppCompatImageView ivChatListIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChatListIcon == null) {
                break missingId;
            }

            id = R.id.iv_floating_emoji_icon;
            AppCompatImageView ivFloatingEmojiIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatingEmojiIcon == null) {
                break missingId;
            }

            id = R.id.ll_input_extension;
            LinearLayout llInputExtension = ViewBindings.findChildViewById(rootView, id);
            if (llInputExtension == null) {
                break missingId;
            }

            id = R.id.rv_chat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.srl_chat;
            SmartRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
            if (srlChat == null) {
                break missingId;
            }

            id = R.id.tv_send;
            AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // clChat is passed twice, as rootView and as clChat, so getRoot() and the clChat field
            // return the same instance.
            return new FragmentFieldChatBinding(clChat, clChat, clChatInput,
                etFloating, flSendOrExtension, ivCameraIcon, ivChatListIcon, ivFloatingEmojiIcon,
                llInputExtension, rvChat, srlChat, tvSend);
        }
        // Reached only through a break; id then holds the first missing child's id, which
        // getResourceName turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
