/*
 * Binds the chat_shanmeng_container layout, a ConstraintLayout holding a RecyclerView and an
 * empty-state container. bind resolves rv_shanmeng first and tv_empty second, and builds the
 * binding only when both exist. inflate is the usual way to obtain the tree that bind works on.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class ChatShanmengContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShanmeng;

  /**
   * A RelativeLayout, not a TextView: bind casts the tv_empty view to RelativeLayout, so the
   * layout must declare it as one.
   */
  @NonNull
  public final RelativeLayout tvEmpty;

  public ChatShanmengContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvShanmeng, @NonNull RelativeLayout tvEmpty) {
    this.rootView = rootView;
    this.rvShanmeng = rvShanmeng;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatShanmengContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatShanmengContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_shanmeng_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatShanmengContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_shanmeng;
      RecyclerView rvShanmeng = (RecyclerView) rootView.findViewById(id);
      if (rvShanmeng == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      RelativeLayout tvEmpty = (RelativeLayout) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ChatShanmengContainerBinding((ConstraintLayout) rootView, rvShanmeng, tvEmpty);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
