/*
 * Binds the views of the fragment_tab_chat_empty layout to typed fields. inflate creates the view
 * tree and passes its root to bind. bind finds two buttons, an animator view, a RelativeLayout
 * container, a placeholder view and a text view by id, and throws naming the first id it cannot
 * find. The root must be a FrameLayout, because bind casts it when building the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentTabChatEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnInviteFriend;

  @NonNull
  public final MaterialButton btnStartChat;

  @NonNull
  public final RecycleLottieAnimatorView ivChatEmptyLottie;

  @NonNull
  public final RelativeLayout llyChatEmpty;

  /**
   * Held as a plain View, so a view of any widget type under this id satisfies the lookup.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvEmpty;

  private FragmentTabChatEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnInviteFriend, @NonNull MaterialButton btnStartChat,
      @NonNull RecycleLottieAnimatorView ivChatEmptyLottie,
      @NonNull RelativeLayout llyChatEmpty, @NonNull View placeholder, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnInviteFriend = btnInviteFriend;
    this.btnStartChat = btnStartChat;
    this.ivChatEmptyLottie = ivChatEmptyLottie;
    this.llyChatEmpty = llyChatEmpty;
    this.placeholder = placeholder;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and added by hand only when attachToParent is true;
   * parent must then be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentTabChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first miss ends them; id keeps that miss for the
   * error message.
   */
  @NonNull
  public static FragmentTabChatEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Only a break leaves this block without returning, and every break leads to the exception
    // below.
    missingId: {
      id = R.id.btn_invite_friend;
      MaterialButton btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      MaterialButton btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.iv_chat_empty_lottie;
      RecycleLottieAnimatorView ivChatEmptyLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivChatEmptyLottie == null) {
        break missingId;
      }

      id = R.id.lly_chatEmpty;
      RelativeLayout llyChatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llyChatEmpty == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup has succeeded, so a root of another
      // type fails with ClassCastException instead of the missing-id message.
      return new FragmentTabChatEmptyBinding((FrameLayout) rootView, btnInviteFriend, btnStartChat,
          ivChatEmptyLottie, llyChatEmpty, placeholder, tvEmpty);
    }
    // Builds the message from the resource name of the id that was not found; an id unknown to
    // these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
