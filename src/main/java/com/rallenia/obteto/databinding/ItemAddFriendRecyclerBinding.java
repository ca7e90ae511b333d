/*
 * Binds a list-row layout whose root is a LinearLayout holding one required TextView, giving
 * callers typed access to it without repeated lookups. Both inflate overloads end in bind, which
 * finds the child by id and throws if it is absent, so every instance holds non-null views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAddFriendRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView classifyTagText;

  public ItemAddFriendRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classifyTagText) {
    this.rootView = rootView;
    this.classifyTagText = classifyTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so the view handed to bind is the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_add_friend_recycler, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_classify_tag_text;
      TextView classifyTagText = (TextView) rootView.findViewById(id);
      if (classifyTagText == null) {
        break missingId;
      }

      return new ItemAddFriendRecyclerBinding((LinearLayout) rootView, classifyTagText);
    }
    // Reached only when a lookup failed; the message names the resource, such as
    // "com.rallenia.obteto:id/item_classify_tag_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
