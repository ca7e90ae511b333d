/*
 * Gives typed access to the two text views of the item_friend_list_publish_card_comment layout, a
 * LinearLayout row. inflate builds it and passes the root to bind. bind finds btn_more and
 * text_comment by ID, throwing a NullPointerException that names whichever is missing first.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFriendListPublishCardCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView textComment;

  public ItemFriendListPublishCardCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMore, @NonNull TextView textComment) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.textComment = textComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListPublishCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListPublishCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout parameters while attachToRoot false keeps the item root as the
    // returned view.
    View root = inflater.inflate(R.layout.item_friend_list_publish_card_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListPublishCardCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // A break leaves id at the lookup that failed; if btn_more resolves but text_comment does not,
    // the message names text_comment.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ItemFriendListPublishCardCommentBinding((LinearLayout) rootView, btnMore,
          textComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
