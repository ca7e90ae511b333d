/*
 * Binds the report variant of the chat item. It adds a LinearLayout chat container to the text
 * view and two link slots, and wraps each slot in an ItemAibotLinkReportLayoutBinding rather than
 * the plain link binding. Callers inflate item_aibot_chat_report_layout or pass an existing view
 * to bind. bind checks layoutAiBotChat, then link 0, link 1 and tvText, creating the nested
 * binding for each link right after finding it. Any lookup that fails ends the search, and its id
 * is reported.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemAibotChatReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAiBotChat;

  @NonNull
  public final ItemAibotLinkReportLayoutBinding layoutAiBotLink0;

  @NonNull
  public final ItemAibotLinkReportLayoutBinding layoutAiBotLink1;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemAibotChatReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAiBotChat,
      @NonNull ItemAibotLinkReportLayoutBinding layoutAiBotLink0,
      @NonNull ItemAibotLinkReportLayoutBinding layoutAiBotLink1, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.layoutAiBotChat = layoutAiBotChat;
    this.layoutAiBotLink0 = layoutAiBotLink0;
    this.layoutAiBotLink1 = layoutAiBotLink1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAibotChatReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAibotChatReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aibot_chat_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAibotChatReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAiBotChat;
      // Unlike in the plain chat item, this container is a required child; if it is missing, bind
      // fails before either link is examined.
      LinearLayout layoutAiBotChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiBotChat == null) {
        break missingId;
      }

      id = R.id.layoutAiBotLink0;
      View layoutAiBotLink0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiBotLink0 == null) {
        break missingId;
      }
      // The found view is handed to ItemAibotLinkReportLayoutBinding.bind and only the result is
      // stored; the raw view is not kept.
      ItemAibotLinkReportLayoutBinding binding_layoutAiBotLink0 = ItemAibotLinkReportLayoutBinding.bind(layoutAiBotLink0);

      id = R.id.layoutAiBotLink1;
      View layoutAiBotLink1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiBotLink1 == null) {
        break missingId;
      }
      ItemAibotLinkReportLayoutBinding binding_layoutAiBotLink1 = ItemAibotLinkReportLayoutBinding.bind(layoutAiBotLink1);

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // layoutAiBotChat is stored as found and the links as their bindings, so callers reach link
      // views through layoutAiBotLink0 and layoutAiBotLink1.
      return new ItemAibotChatReportLayoutBinding((ConstraintLayout) rootView, layoutAiBotChat,
          binding_layoutAiBotLink0, binding_layoutAiBotLink1, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
