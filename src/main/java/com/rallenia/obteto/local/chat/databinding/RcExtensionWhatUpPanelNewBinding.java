/*
 * Gives typed access to the nine child views of the rc_extension_what_up_panel_new layout under a
 * RelativeLayout root, several of them custom view classes from the chat and view packages.
 * Callers get an instance either from inflate, which builds the layout and hands its root to bind,
 * or from bind directly on a view that is already inflated. bind checks each id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. So a returned binding
 * always has all nine fields non-null, and because they are final they keep pointing at the same
 * views.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.conversation.extension.component.whatup.ChatQuickReplyItemView;
import com.rallenia.obteto.local.chat.conversation.extension.component.whatup.FrozenItemView;
import com.rallenia.obteto.local.view.ChatSendWhatsUpView;
import com.rallenia.obteto.local.view.QuickReplyEmojiView;

public final class RcExtensionWhatUpPanelNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to RelativeLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatQuickReplyItemView chatTruthLosetellButton;

  @NonNull
  public final FrozenItemView frozenButton;

  @NonNull
  public final LinearLayout llWhatUpQuick;

  @NonNull
  public final QuickReplyEmojiView quickReplyEmojiView;

  @NonNull
  public final HorizontalScrollView slWhatUpQuick;

  @NonNull
  public final ImageView whatUpImage;

  @NonNull
  public final ImageView whatUpImageRightArrow;

  @NonNull
  public final ChatSendWhatsUpView whatUpMain;

  @NonNull
  public final TextView whatUpText;

  /**
   * Private, so bind is the only entry point; it stores the views as given and relies on bind's
   * null checks.
   */
  private RcExtensionWhatUpPanelNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatQuickReplyItemView chatTruthLosetellButton,
      @NonNull FrozenItemView frozenButton, @NonNull LinearLayout llWhatUpQuick,
      @NonNull QuickReplyEmojiView quickReplyEmojiView,
      @NonNull HorizontalScrollView slWhatUpQuick, @NonNull ImageView whatUpImage,
      @NonNull ImageView whatUpImageRightArrow, @NonNull ChatSendWhatsUpView whatUpMain,
      @NonNull TextView whatUpText) {
    this.rootView = rootView;
    this.chatTruthLosetellButton = chatTruthLosetellButton;
    this.frozenButton = frozenButton;
    this.llWhatUpQuick = llWhatUpQuick;
    this.quickReplyEmojiView = quickReplyEmojiView;
    this.slWhatUpQuick = slWhatUpQuick;
    this.whatUpImage = whatUpImage;
    this.whatUpImageRightArrow = whatUpImageRightArrow;
    this.whatUpMain = whatUpMain;
    this.whatUpText = whatUpText;
  }

  /**
   * Returns the view given to bind, or the one inflate created, with no further lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no layout params from a container; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static RcExtensionWhatUpPanelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionWhatUpPanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching, LayoutInflater returns the parent rather
    // than the inflated root, and bind must receive the root. The parent is still passed so the
    // inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.rc_extension_what_up_panel_new, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionWhatUpPanelNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are absent only the earliest is named.
      // For example, with both frozen_button and what_up_text missing, the block breaks at
      // frozen_button and the message names frozen_button.
      id = R.id.chat_truth_losetell_button;
      ChatQuickReplyItemView chatTruthLosetellButton = ViewBindings.findChildViewById(rootView, id);
      if (chatTruthLosetellButton == null) {
        break missingId;
      }

      id = R.id.frozen_button;
      FrozenItemView frozenButton = ViewBindings.findChildViewById(rootView, id);
      if (frozenButton == null) {
        break missingId;
      }

      id = R.id.llWhatUpQuick;
      LinearLayout llWhatUpQuick = ViewBindings.findChildViewById(rootView, id);
      if (llWhatUpQuick == null) {
        break missingId;
      }

      id = R.id.quick_reply_emoji_view;
      QuickReplyEmojiView quickReplyEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyEmojiView == null) {
        break missingId;
      }

      id = R.id.slWhatUpQuick;
      HorizontalScrollView slWhatUpQuick = ViewBindings.findChildViewById(rootView, id);
      if (slWhatUpQuick == null) {
        break missingId;
      }

      id = R.id.what_up_image;
      ImageView whatUpImage = ViewBindings.findChildViewById(rootView, id);
      if (whatUpImage == null) {
        break missingId;
      }

      id = R.id.what_up_image_right_arrow;
      ImageView whatUpImageRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (whatUpImageRightArrow == null) {
        break missingId;
      }

      id = R.id.what_up_main;
      ChatSendWhatsUpView whatUpMain = ViewBindings.findChildViewById(rootView, id);
      if (whatUpMain == null) {
        break missingId;
      }

      id = R.id.what_up_text;
      TextView whatUpText = ViewBindings.findChildViewById(rootView, id);
      if (whatUpText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast happens last, so a missing
      // child is always reported before a wrong root type.
      return new RcExtensionWhatUpPanelNewBinding((RelativeLayout) rootView,
          chatTruthLosetellButton, frozenButton, llWhatUpQuick, quickReplyEmojiView,
          slWhatUpQuick, whatUpImage, whatUpImageRightArrow, whatUpMain, whatUpText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text names the missing layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
