/*
 * Wraps the item_user_guest_layout layout, a RelativeLayout root with three TextViews, in an
 * object that exposes each view as a field. Callers get one through inflate, which inflates and
 * then calls bind, or by calling bind on a root they already hold. bind resolves content, name and
 * reply in that order and throws on the first that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemUserGuestLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout; it must be a RelativeLayout, because bind casts to that type without
   * checking.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemUserGuestContent;

  @NonNull
  public final TextView itemUserGuestName;

  @NonNull
  public final TextView itemUserGuestReply;

  public ItemUserGuestLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemUserGuestContent, @NonNull TextView itemUserGuestName,
      @NonNull TextView itemUserGuestReply) {
    this.rootView = rootView;
    this.itemUserGuestContent = itemUserGuestContent;
    this.itemUserGuestName = itemUserGuestName;
    this.itemUserGuestReply = itemUserGuestReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params; attaching happens below,
    // if asked.
    View root = inflater.inflate(R.layout.item_user_guest_layout, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on break the id of the missing view is still in id.
    missingId: {
      id = R.id.item_user_guest_content;
      TextView itemUserGuestContent = rootView.findViewById(id);
      if (itemUserGuestContent == null) {
        break missingId;
      }

      id = R.id.item_user_guest_name;
      TextView itemUserGuestName = rootView.findViewById(id);
      if (itemUserGuestName == null) {
        break missingId;
      }

      id = R.id.item_user_guest_reply;
      TextView itemUserGuestReply = rootView.findViewById(id);
      if (itemUserGuestReply == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ItemUserGuestLayoutBinding((RelativeLayout) rootView, itemUserGuestContent,
          itemUserGuestName, itemUserGuestReply);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name rather than a
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
