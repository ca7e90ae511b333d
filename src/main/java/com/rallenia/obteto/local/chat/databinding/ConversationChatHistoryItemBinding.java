/*
 * Binds the conversation_chat_history_item layout, whose root is a LinearLayoutCompat, to its
 * clContent ConstraintLayout, ivImage image view and tvMsg TextGroupView. inflate creates the
 * layout and delegates to bind. bind resolves the three IDs in that order and constructs the
 * binding only once all are found; otherwise it throws, naming the first missing one.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.TextGroupView;

public final class ConversationChatHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This ConstraintLayout is a child view, not the root; getRoot returns the LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextGroupView tvMsg;

  private ConversationChatHistoryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivImage,
      @NonNull TextGroupView tvMsg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivImage = ivImage;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root, while attachment is left to the addView call below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.conversation_chat_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationChatHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextGroupView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a layout with a different root type fails
      // here with ClassCastException.
      return new ConversationChatHistoryItemBinding((LinearLayoutCompat) rootView, clContent,
          ivImage, tvMsg);
    }
    // Example: with clContent found but ivImage missing, id equals R.id.ivImage, so tvMsg is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
