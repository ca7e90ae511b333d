/*
 * Binds the emoji pager layout: a RelativeLayout root holding a LinearLayout, btnDeleteEmoji, and
 * a RecyclerView, rvEmoji. inflate creates the tree detached, attaches it on request, and passes
 * the root to bind. bind finds both views below the root before building the binding, so neither
 * field of a returned binding is null.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcExtEmojiPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnDeleteEmoji;

  @NonNull
  public final RecyclerView rvEmoji;

  private RcExtEmojiPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDeleteEmoji, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.btnDeleteEmoji = btnDeleteEmoji;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the pager root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.rc_ext_emoji_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_delete_emoji is checked first; if it and rv_emoji are both absent, only
      // btn_delete_emoji is named in the exception.
      id = R.id.btn_delete_emoji;
      LinearLayout btnDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      return new RcExtEmojiPagerBinding((RelativeLayout) rootView, btnDeleteEmoji, rvEmoji);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
