/*
 * Gathers the required views of the activity_group_manager layout, two text views, two containers
 * and the included toolbar, into one object of final fields. inflate builds the layout and passes
 * its root to bind. bind checks each id in order, wraps the toolbar in its own binding and throws
 * at the first missing view, so a returned object never has a null field.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvGroupDisband;

  @NonNull
  public final AppCompatTextView atvGroupManagerTransfer;

  @NonNull
  public final LinearLayout llToolbarContainer;

  @NonNull
  public final FrameLayout rongContent;

  /**
   * The nested binding of the included toolbar, built by its own bind from the view under
   * view_conversation_toolbar.
   */
  @NonNull
  public final ViewChatToolbarBinding viewConversationToolbar;

  public ActivityGroupManagerBinding(@NonNull LinearLayoutCompat rootView,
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A parent, if given, only supplies layout params until the
    // addView below, which needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup, so the code after the block can name the one that
    // failed.
    int id;
    // Only a full pass through every lookup reaches the return; any break falls through to the
    // throw.
    missingId: {
      id = R.id.actv_group_disband;
      AppCompatTextView actvGroupDisband = rootView.findViewById(id);
      if (actvGroupDisband == null) {
        break missingId;
      }

      id = R.id.atv_group_manager_transfer;
      AppCompatTextView atvGroupManagerTransfer = rootView.findViewById(id);
      if (atvGroupManagerTransfer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_container;
      LinearLayout llToolbarContainer = rootView.findViewById(id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.view_conversation_toolbar;
      View viewConversationToolbar = rootView.findViewById(id);
      if (viewConversationToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind may throw for views missing inside the included layout.
      ViewChatToolbarBinding binding_viewConversationToolbar = ViewChatToolbarBinding.bind(viewConversationToolbar);

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ActivityGroupManagerBinding((LinearLayoutCompat) rootView, actvGroupDisband,
          atvGroupManagerTransfer, llToolbarContainer, rongContent, binding_viewConversationToolbar);
    }
    // Converts the int id to a package:type/entry name, ending in id/rong_content, for example, if
    // that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
