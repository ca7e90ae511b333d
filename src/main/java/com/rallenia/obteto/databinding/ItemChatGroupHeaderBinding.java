/*
 * Turns the item_chat_group_header layout into a typed holder: a RelativeLayout root with three
 * RoundedImageView children exposed as final fields. Both inflate overloads build the view tree
 * and pass it to bind, which finds each child by ID once and hands them to the constructor, so
 * callers read fields instead of repeating findViewById.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatGroupHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView userImageLeft;

  @NonNull
  public final RoundedImageView userImageRight;

  @NonNull
  public final RoundedImageView userImageTop;

  public ItemChatGroupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView userImageLeft, @NonNull RoundedImageView userImageRight,
      @NonNull RoundedImageView userImageTop) {
    this.rootView = rootView;
    this.userImageLeft = userImageLeft;
    this.userImageRight = userImageRight;
    this.userImageTop = userImageTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, so a given parent only supplies layout params; the
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that came back
    // null; if userImage_right is absent, the exception names it and userImage_top is never
    // searched.
    missingId: {
      id = R.id.userImage_left;
      RoundedImageView userImageLeft = rootView.findViewById(id);
      if (userImageLeft == null) {
        break missingId;
      }

      id = R.id.userImage_right;
      RoundedImageView userImageRight = rootView.findViewById(id);
      if (userImageRight == null) {
        break missingId;
      }

      id = R.id.userImage_top;
      RoundedImageView userImageTop = rootView.findViewById(id);
      if (userImageTop == null) {
        break missingId;
      }

      return new ItemChatGroupHeaderBinding((RelativeLayout) rootView, userImageLeft,
          userImageRight, userImageTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
