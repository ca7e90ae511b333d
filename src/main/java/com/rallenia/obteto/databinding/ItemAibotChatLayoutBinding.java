/*
 * Binds one chat item whose ConstraintLayout root holds a text view and two included link layouts.
 * bind finds each link container by id and wraps it in its own ItemAibotLinkLayoutBinding through
 * that class's bind. The link views are therefore reached through nested bindings, not through
 * fields on this class. Order matters: a link layout missing one of its own children makes the
 * nested bind throw before tvText is checked.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemAibotChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAibotLinkLayoutBinding layoutAiBotLink0;

  @NonNull
  public final ItemAibotLinkLayoutBinding layoutAiBotLink1;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemAibotChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAibotLinkLayoutBinding layoutAiBotLink0,
      @NonNull ItemAibotLinkLayoutBinding layoutAiBotLink1, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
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
  public static ItemAibotChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAibotChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aibot_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAibotChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAiBotLink0;
      // Looked up as a plain View because the nested bind below takes any View and casts it to its
      // own root type.
      View layoutAiBotLink0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiBotLink0 == null) {
        break missingId;
      }
      // If the included link layout lacks one of its five children, the nested bind throws naming
      // that layout's missing id; the error is not caught here.
      ItemAibotLinkLayoutBinding binding_layoutAiBotLink0 = ItemAibotLinkLayoutBinding.bind(layoutAiBotLink0);

      id = R.id.layoutAiBotLink1;
      View layoutAiBotLink1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiBotLink1 == null) {
        break missingId;
      }
      // Same lookup and nested bind as for link 0; the two bindings are separate objects over
      // different subtrees.
      ItemAibotLinkLayoutBinding binding_layoutAiBotLink1 = ItemAibotLinkLayoutBinding.bind(layoutAiBotLink1);

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemAibotChatLayoutBinding((ConstraintLayout) rootView, binding_layoutAiBotLink0,
          binding_layoutAiBotLink1, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
