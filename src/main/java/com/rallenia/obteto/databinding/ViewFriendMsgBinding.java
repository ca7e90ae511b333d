/*
 * Wraps view_friend_msg, holding its LinearLayout root plus a RecyclerView and a TextView found by
 * ID. The root is stored twice, as rootView and rootLayout, which are the same object. inflate
 * builds the tree and delegates to bind, which throws on the first missing child.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFriendMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView friendRv;

  @NonNull
  public final TextView friendText;

  public ViewFriendMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView friendRv, @NonNull TextView friendText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.friendRv = friendRv;
    this.friendText = friendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_friend_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendMsgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The cast runs before either lookup and cannot produce null, so no id is set for it. A root
      // of the wrong type throws ClassCastException before any missing child is reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // friend_rv is checked before friend_text, so it is the one named if both are absent.
      id = R.id.friend_rv;
      RecyclerView friendRv = rootView.findViewById(id);
      if (friendRv == null) {
        break missingId;
      }

      id = R.id.friend_text;
      TextView friendText = rootView.findViewById(id);
      if (friendText == null) {
        break missingId;
      }

      return new ViewFriendMsgBinding((LinearLayout) rootView, rootLayout, friendRv, friendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
