/*
 * Wraps an inflated layout whose root is itself a single TextView and exposes that one view both
 * as the root and as rcMsg. The inflate overloads build the view tree and pass it to bind, which
 * casts the view and stores it twice.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

public final class RcItemGroupInformationNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rcMsg;

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply. Attaching is done by hand
    // below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_item_group_information_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private RcItemGroupInformationNotificationMessageBinding(@NonNull TextView rootView,
      @NonNull TextView rcMsg) {
    this.rootView = rootView;
    this.rcMsg = rcMsg;
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcMsg and the root are the same object. A root that is not a TextView fails here with a
    // ClassCastException rather than with the NullPointerException above.
    TextView rcMsg = (TextView) rootView;

    return new RcItemGroupInformationNotificationMessageBinding((TextView) rootView, rcMsg);
  }
}
