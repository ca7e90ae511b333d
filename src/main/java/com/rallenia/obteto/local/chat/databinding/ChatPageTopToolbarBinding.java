/*
 * Holds typed references to the nine child views of the chat_page_top_toolbar layout, whose root
 * is a ConstraintLayout. Callers either use inflate, which builds the layout and hands its root to
 * bind, or call bind on a view tree they already have. bind finds every child before it constructs
 * anything, so an instance exists only when all nine views were found; otherwise it throws instead
 * of returning a partial binding.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.share.widget.ConversationProfileView;

public final class ChatPageTopToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRightIcon1;

  @NonNull
  public final LinearLayout llUserExtraIcon;

  @NonNull
  public final Barrier rightWidgetsStartBarrier;

  @NonNull
  public final AppCompatImageView tvChatCall;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final ConversationProfileView userOnlineStatusHeaderView;

  private ChatPageTopToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRightIcon1,
      @NonNull LinearLayout llUserExtraIcon, @NonNull Barrier rightWidgetsStartBarrier,
      @NonNull AppCompatImageView tvChatCall, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnreadCount,
      @NonNull ConversationProfileView userOnlineStatusHeaderView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightIcon1 = ivRightIcon1;
    this.llUserExtraIcon = llUserExtraIcon;
    this.rightWidgetsStartBarrier = rightWidgetsStartBarrier;
    this.tvChatCall = tvChatCall;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
    this.userOnlineStatusHeaderView = userOnlineStatusHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params for the root here
    // and the addView below does the actual attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_page_top_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopToolbarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing. The lookups run in this fixed order and stop at the first miss.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRightIcon1;
      AppCompatImageView ivRightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon1 == null) {
        break missingId;
      }

      id = R.id.llUserExtraIcon;
      LinearLayout llUserExtraIcon = ViewBindings.findChildViewById(rootView, id);
      if (llUserExtraIcon == null) {
        break missingId;
      }

      id = R.id.rightWidgetsStartBarrier;
      Barrier rightWidgetsStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightWidgetsStartBarrier == null) {
        break missingId;
      }

      id = R.id.tvChatCall;
      AppCompatImageView tvChatCall = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCall == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.userOnlineStatusHeaderView;
      ConversationProfileView userOnlineStatusHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineStatusHeaderView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails with
      // ClassCastException even after every child was found.
      return new ChatPageTopToolbarBinding((ConstraintLayout) rootView, ivBack, ivRightIcon1,
          llUserExtraIcon, rightWidgetsStartBarrier, tvChatCall, tvSubTitle, tvTitle, tvUnreadCount,
          userOnlineStatusHeaderView);
    }
    // Example: if ivBack and ivRightIcon1 are found but llUserExtraIcon is not, id still equals
    // R.id.llUserExtraIcon here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
