/*
 * Holds typed references to the few views of the group manager layout: two text actions, a toolbar
 * container, a content frame and the included toolbar. Either inflate overload creates the tree
 * and passes it to bind, which looks up each child by id and binds the toolbar separately. bind
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ActivityGroupManagerBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvGroupDisband;

  @NonNull
  public final AppCompatTextView atvGroupManagerTransfer;

  @NonNull
  public final LinearLayout llToolbarContainer;

  @NonNull
  public final FrameLayout rongContent;

  /**
   * Binding of the included toolbar layout, created in bind from the view with id
   * view_conversation_toolbar.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, comes back to be bound. An
    // attach request is handled right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private ActivityGroupManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvGroupDisband,
      @NonNull AppCompatTextView atvGroupManagerTransfer,
      @NonNull LinearLayout llToolbarContainer, @NonNull FrameLayout rongContent,
      @NonNull ViewChatToolbarBinding viewConversationToolbar) {
    this.rootView = rootView;
    this.actvGroupDisband = actvGroupDisband;
    this.atvGroupManagerTransfer = atvGroupManagerTransfer;
    this.llToolbarContainer = llToolbarContainer;
    this.rongContent = rongContent;
    this.viewConversationToolbar = viewConversationToolbar;
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order; the first null result breaks out and skips the rest.
    missingId: {
      id = R.id.actv_group_disband;
      AppCompatTextView actvGroupDisband = ViewBindings.findChildViewById(rootView, id);
      if (actvGroupDisband == null) {
        break missingId;
      }

      id = R.id.atv_group_manager_transfer;
      AppCompatTextView atvGroupManagerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (atvGroupManagerTransfer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_container;
      LinearLayout llToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, and its inner views are handled by its own binding.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityGroupManagerBinding((LinearLayoutCompat) rootView, actvGroupDisband,
          atvGroupManagerTransfer, llToolbarContainer, rongContent, binding_viewConversationToolbar);
    }
    // Converts the failing id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
