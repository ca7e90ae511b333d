/*
 * Binds the floating chat layout fragment_floating_chat, a ConstraintLayout root with a
 * refreshable message list and an input bar with an edit field, send text, extension area and
 * three icons. Callers inflate through either overload, which hands the new tree to bind. bind
 * finds ten children by id in declared order and builds the immutable holder, or throws naming the
 * first absent child. Unlike FragmentFieldChatBinding it has no clChat field, and it looks up
 * iv_floating_camera_icon where that class uses iv_camera_icon.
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
 * Floating 会话
 */
public final class FragmentFloatingChatBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts it to ConstraintLayout after all children are
     * found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChatInput;

    @NonNull
    public final AppCompatEditText etFloating;

    @NonNull
    public final FrameLayout flSendOrExtension;

    @NonNull
    public final AppCompatImageView ivChatListIcon;

    @NonNull
    public final AppCompatImageView ivFloatingCameraIcon;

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

    /**
     * Private, so instances come only from bind, which supplies a non-null view for every field.
     */
    private FragmentFloatingChatBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clChatInput,
        @NonNull AppCompatEditText etFloating,
        @NonNull FrameLayout flSendOrExtension,
        @NonNull AppCompatImageView ivChatListIcon,
        @NonNull AppCompatImageView ivFloatingCameraIcon,
        @NonNull AppCompatImageView ivFloatingEmojiIcon,
        @NonNull LinearLayout llInputExtension,
        @NonNull RecyclerView rvChat,
        @NonNull SmartRefreshLayout srlChat,
        @NonNull AppCompatTextView tvSend
    ) {
        this.rootView = rootView;
        this.clChatInput = clChatInput;
        this.etFloating = etFloating;
        this.flSendOrExtension = flSendOrExtension;
        this.ivChatListIcon = ivChatListIcon;
        this.ivFloatingCameraIcon = ivFloatingCameraIcon;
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
    public static FragmentFloatingChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFloatingChatBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with parent for layout params but attaches by hand below; attachToParent true
        // with a null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.fragment_floating_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFloatingChatBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so after a break id names the first missing
        // child; for example, if et_floating is absent, the eight later lookups never run.
        missingId: {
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

            id = R.id.iv_chat_list_icon;
            AppCompatImageView ivChatListIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChatListIcon == null) {
                break missingId;
            }

            id = R.id.iv_floating_camera_icon;
            // Each found view is cast to the declared type on assignment, so a view with this id
            // but another class throws ClassCastException instead of reaching the missing-id path.
            AppCompatImageView ivFloatingCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatingCameraIcon == null) {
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

            // The root cast happens only here, after all lookups succeed, so a wrong root type
            // surfaces only when every child is present.
            return new FragmentFloatingChatBinding((ConstraintLayout) rootView, clChatInput, etFloating,
                flSendOrExtension, ivChatListIcon, ivFloatingCameraIcon, ivFloatingEmojiIcon,
                llInputExtension, rvChat, srlChat, tvSend);
        }
        // Only reached by a break, never after the return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
