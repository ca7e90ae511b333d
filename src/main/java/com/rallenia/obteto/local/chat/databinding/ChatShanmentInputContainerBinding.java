/*
 * Holds the views with IDs et_search, ll_search, tv_search and tv_search_cancel (an EditText, a
 * LinearLayout and two TextViews) from the chat_shanment_input_container layout, under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind checks the
 * four IDs in order and either builds the binding with all of them or throws, naming the first one
 * that was not found.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ChatShanmentInputContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchCancel;

  private ChatShanmentInputContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearch, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatShanmentInputContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; callers that need
    // them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatShanmentInputContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned binding's root is the same object
    // whether or not it was added to parent.
    View root = inflater.inflate(R.layout.chat_shanment_input_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatShanmentInputContainerBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout with et_search and ll_search but without tv_search exits after the third
    // lookup with id equal to R.id.tv_search, and tv_search_cancel is never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      return new ChatShanmentInputContainerBinding((ConstraintLayout) rootView, etSearch, llSearch,
          tvSearch, tvSearchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
