/*
 * Binds the popup_window_chat_options_list layout, whose FrameLayout root holds one required
 * RecyclerView, rv_chat_options. The inflate overloads inflate the layout and pass its root to
 * bind, which looks the list up and throws a NullPointerException naming the id if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PopupWindowChatOptionsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvChatOptions;

  private PopupWindowChatOptionsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvChatOptions) {
    this.rootView = rootView;
    this.rvChatOptions = rvChatOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowChatOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowChatOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own FrameLayout root, which bind casts; when
    // attachToParent is set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.popup_window_chat_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowChatOptionsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_chat_options;
      RecyclerView rvChatOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvChatOptions == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another type fails with
      // ClassCastException.
      return new PopupWindowChatOptionsListBinding((FrameLayout) rootView, rvChatOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
