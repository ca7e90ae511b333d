/*
 * Inflates the chat_dialog_conversation_more layout, or wraps one that is already inflated, and
 * exposes its LinearLayout root and three TextViews: tv_cancel, tv_check_home_page and
 * tv_complaints. bind looks them up in that order and throws NullPointerException naming the first
 * one missing. The root is cast to LinearLayout only once all three are found.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ChatDialogConversationMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckHomePage;

  @NonNull
  public final TextView tvComplaints;

  /**
   * Stores the three TextViews positionally. All share one type, so passing them in the wrong
   * order would compile but swap which field holds which view.
   */
  public ChatDialogConversationMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvCheckHomePage,
      @NonNull TextView tvComplaints) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCheckHomePage = tvCheckHomePage;
    this.tvComplaints = tvComplaints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root. The parent only provides
    // layout params unless attachToParent adds the root below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_dialog_conversation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogConversationMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if tv_cancel exists but tv_check_home_page does
    // not, tv_complaints is never looked up and the message names tv_check_home_page.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_home_page;
      TextView tvCheckHomePage = rootView.findViewById(id);
      if (tvCheckHomePage == null) {
        break missingId;
      }

      id = R.id.tv_complaints;
      TextView tvComplaints = rootView.findViewById(id);
      if (tvComplaints == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which is checked only after
      // all lookups succeed.
      return new ChatDialogConversationMoreBinding((LinearLayout) rootView, tvCancel, tvCheckHomePage,
          tvComplaints);
    }
    // Turns the numeric ID left in id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
