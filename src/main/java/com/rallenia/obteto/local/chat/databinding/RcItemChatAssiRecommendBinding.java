/*
 * Gives typed access to the rc_item_chat_assi_recommend layout: a title, a close icon, a pen icon
 * and a reply container under a LinearLayout root. inflate builds the tree and passes its root to
 * bind, which finds the four children by id and builds the binding. If any child is absent, bind
 * throws with that id's name instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemChatAssiRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPen;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private RcItemChatAssiRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPen,
      @NonNull LinearLayout llReply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPen = ivPen;
    this.llReply = llReply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemChatAssiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemChatAssiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToRoot is false so the result is this layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.rc_item_chat_assi_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemChatAssiRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ids here use camelCase names, unlike the snake_case ids in the sibling bindings; the id
      // constant is passed exactly as named.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPen;
      AppCompatImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.llReply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new RcItemChatAssiRecommendBinding((LinearLayout) rootView, ivClose, ivPen, llReply,
          tvTitle);
    }
    // Example: if llReply is absent, ivClose and ivPen pass, id is left at R.id.llReply, and the
    // message ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
