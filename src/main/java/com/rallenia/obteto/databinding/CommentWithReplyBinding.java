/*
 * Binds the comment_with_reply layout, a FrameLayout root holding a comment text and a profile
 * name text. Inflate builds the tree and passes its root to bind, which finds both texts by id and
 * throws if either is absent, so callers get either a full binding or an exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class CommentWithReplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView profileName;

  public CommentWithReplyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentWithReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentWithReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself, and the parent only supplies layout
    // parameters. Attaching afterwards with a null parent throws.
    View root = inflater.inflate(R.layout.comment_with_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentWithReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Comment_content is checked before profile_name, so when both are missing only
    // comment_content is reported.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      // Only reached when both texts exist; the root must be a FrameLayout or the cast throws.
      return new CommentWithReplyBinding((FrameLayout) rootView, commentContent, profileName);
    }
    // Id still holds the failed lookup's id, so the message names it, e.g. the resource name of
    // R.id.profile_name when only that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
