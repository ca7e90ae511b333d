/*
 * Binds the fragment_event_space_chat layout, a ConstraintLayout root holding an edit text, image
 * views, a RecyclerView, a SmartRefreshLayout and a UnityContainerV2, to typed final fields.
 * inflate creates the view tree and delegates to bind, which resolves twelve child views by id in
 * declaration order and hands them with the root to the constructor. The first child that cannot
 * be found aborts binding with a NullPointerException naming its resource, so callers either get a
 * fully populated binding or none at all.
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

import com.rallenia.obteto.local.u3d.UnityContainerV2;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentEventSpaceChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Resolved by id like the other children rather than taken from the root, so it is rootView only
   * if the root itself carries na_root, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout naRoot;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SmartRefreshLayout srlChat;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  public FragmentEventSpaceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatInput, @NonNull AppCompatEditText etFloating,
      @NonNull FrameLayout flSendOrExtension, @NonNull AppCompatImageView ivCameraIcon,
      @NonNull AppCompatImageView ivChatListIcon, @NonNull AppCompatImageView ivFloatingEmojiIcon,
      @NonNull LinearLayout llInputExtension, @NonNull ConstraintLayout naRoot,
      @NonNull RecyclerView rvChat, @NonNull SmartRefreshLayout srlChat,
      @NonNull AppCompatTextView tvSend, @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.clChatInput = clChatInput;
    this.etFloating = etFloating;
    this.flSendOrExtension = flSendOrExtension;
    this.ivCameraIcon = ivCameraIcon;
    this.ivChatListIcon = ivChatListIcon;
    this.ivFloatingEmojiIcon = ivFloatingEmojiIcon;
    this.llInputExtension = llInputExtension;
    this.naRoot = naRoot;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
    this.tvSend = tvSend;
    this.viewUnityContainer = viewUnityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventSpaceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventSpaceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the root take layout params from the
    // parent while keeping attachment under this method's control; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_space_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventSpaceChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_chat_input;
      // Each lookup searches the whole subtree under rootView, and the cast throws
      // ClassCastException if the view with this id has another type; only absence reaches the
      // break.
      ConstraintLayout clChatInput = (ConstraintLayout) rootView.findViewById(id);
      if (clChatInput == null) {
        break missingId;
      }

      id = R.id.et_floating;
      AppCompatEditText etFloating = (AppCompatEditText) rootView.findViewById(id);
      if (etFloating == null) {
        break missingId;
      }

      id = R.id.fl_send_or_extension;
      FrameLayout flSendOrExtension = (FrameLayout) rootView.findViewById(id);
      if (flSendOrExtension == null) {
        break missingId;
      }

      id = R.id.iv_camera_icon;
      AppCompatImageView ivCameraIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_list_icon;
      AppCompatImageView ivChatListIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivChatListIcon == null) {
        break missingId;
      }

      id = R.id.iv_floating_emoji_icon;
      AppCompatImageView ivFloatingEmojiIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivFloatingEmojiIcon == null) {
        break missingId;
      }

      id = R.id.ll_input_extension;
      LinearLayout llInputExtension = (LinearLayout) rootView.findViewById(id);
      if (llInputExtension == null) {
        break missingId;
      }

      id = R.id.na_root;
      ConstraintLayout naRoot = (ConstraintLayout) rootView.findViewById(id);
      if (naRoot == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = (RecyclerView) rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      // The break skips every later lookup, so only the first missing id is ever reported; if both
      // srl_chat and tv_send are absent, the message names srl_chat.
      id = R.id.srl_chat;
      SmartRefreshLayout srlChat = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlChat == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = (AppCompatTextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = (UnityContainerV2) rootView.findViewById(id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast to ConstraintLayout here,
      // after the child lookups, so a wrongly typed root is detected last.
      return new FragmentEventSpaceChatBinding((ConstraintLayout) rootView, clChatInput, etFloating,
          flSendOrExtension, ivCameraIcon, ivChatListIcon, ivFloatingEmojiIcon, llInputExtension,
          naRoot, rvChat, srlChat, tvSend, viewUnityContainer);
    }
    // getResourceName turns the numeric id back into its package:id/name string, e.g.
    // package:id/tv_send when that view is absent; it throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
