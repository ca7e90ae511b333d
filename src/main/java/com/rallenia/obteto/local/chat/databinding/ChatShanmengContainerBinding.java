/*
 * Gives typed access to the rv_shanmeng RecyclerView and the tv_empty RelativeLayout inside the
 * chat_shanmeng_container layout, whose root is a ConstraintLayout. bind resolves both children in
 * that order and constructs the binding only if both exist. inflate produces the view tree and
 * then calls bind.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ChatShanmengContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShanmeng;

  @NonNull
  public final RelativeLayout tvEmpty;

  private ChatShanmengContainerBinding(@NonNull ConstraintLayout rootView,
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
    // The lookups stop at the first miss: if rv_shanmeng is absent, tv_empty is never searched and
    // the message names rv_shanmeng.
    missingId: {
      id = R.id.rv_shanmeng;
      RecyclerView rvShanmeng = ViewBindings.findChildViewById(rootView, id);
      if (rvShanmeng == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      RelativeLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ChatShanmengContainerBinding((ConstraintLayout) rootView, rvShanmeng, tvEmpty);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the
    // readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
