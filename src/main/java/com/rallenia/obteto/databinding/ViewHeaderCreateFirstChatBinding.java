/*
 * Gives typed access to the two child views of the view_header_create_first_chat layout, whose
 * root must be a RelativeLayout. The inflate overloads build the layout and hand its root to bind.
 * bind looks up ivCreateGroupHead and then iv_left, and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHeaderCreateFirstChatBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, taken from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCreateGroupHead;

  /**
   * Declared as a LinearLayout, so the view with id iv_left must be a LinearLayout or a subclass,
   * whatever its name suggests, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivLeft;

  public ViewHeaderCreateFirstChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCreateGroupHead, @NonNull LinearLayout ivLeft) {
    this.rootView = rootView;
    this.ivCreateGroupHead = ivCreateGroupHead;
    this.ivLeft = ivLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderCreateFirstChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root with unresolved layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderCreateFirstChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_create_first_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderCreateFirstChatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivCreateGroupHead;
      ImageView ivCreateGroupHead = rootView.findViewById(id);
      if (ivCreateGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_left;
      LinearLayout ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-RelativeLayout root with
      // both children present fails here with ClassCastException.
      return new ViewHeaderCreateFirstChatBinding((RelativeLayout) rootView, ivCreateGroupHead,
          ivLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
