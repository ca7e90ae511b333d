/*
 * Inflates item_interact_msg and binds its FrameLayout root to the CircleImageView with id
 * item_interact_msg_head. The inflate overloads create the view and hand it to bind, which
 * resolves that one child and then calls the private constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.CircleImageView;

public final class ItemInteractMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemInteractMsgHead;

  @NonNull
  public static ItemInteractMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets LayoutInflater size the root for that parent,
    // yet returns the root itself so bind receives the FrameLayout. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_interact_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemInteractMsgBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemInteractMsgHead) {
    this.rootView = rootView;
    this.itemInteractMsgHead = itemInteractMsgHead;
  }

  @NonNull
  public static ItemInteractMsgBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id still in "id".
    int id;
    missingId: {
      id = R.id.item_interact_msg_head;
      CircleImageView itemInteractMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractMsgHead == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; a successful child lookup does not
      // guarantee that.
      return new ItemInteractMsgBinding((FrameLayout) rootView, itemInteractMsgHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
