/*
 * Binds the emoji item layout: a FrameLayout root wrapping one TextView, rcExtEmojiItem. inflate
 * creates the tree detached, attaches it only on request, and passes the root to bind, which
 * throws unless that text view is found below the root.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcExtEmojiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rcExtEmojiItem;

  private RcExtEmojiItemBinding(@NonNull FrameLayout rootView, @NonNull TextView rcExtEmojiItem) {
    this.rootView = rootView;
    this.rcExtEmojiItem = rcExtEmojiItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the FrameLayout root, which bind needs; passing the
    // parent still gives it layout params.
    View root = inflater.inflate(R.layout.rc_ext_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before the search so the error path can report it if the text view is
      // missing.
      id = R.id.rc_ext_emoji_item;
      TextView rcExtEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiItem == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds; another root class throws
      // ClassCastException.
      return new RcExtEmojiItemBinding((FrameLayout) rootView, rcExtEmojiItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
