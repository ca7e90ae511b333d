/*
 * Binds floating_chat_layout_submit_success, a RelativeLayout root with one FrameLayout container,
 * to typed fields. inflate builds the tree, and bind checks that the single child exists before
 * creating the binding.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class FloatingChatLayoutSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  private FloatingChatLayoutSubmitSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingChatLayoutSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingChatLayoutSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only on request. attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.floating_chat_layout_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingChatLayoutSubmitSuccessBinding bind(@NonNull View rootView) {
    // With only one child to find, the lookup and its failure are written out directly, with no
    // labelled block. A missing fragment_content throws a NullPointerException whose message ends
    // in a name such as <package>:id/fragment_content.
    int id = R.id.fragment_content;
    FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails this cast with a ClassCastException.
    return new FloatingChatLayoutSubmitSuccessBinding((RelativeLayout) rootView, fragmentContent);
  }
}
