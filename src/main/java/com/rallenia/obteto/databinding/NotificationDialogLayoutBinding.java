/*
 * Binds the notification_dialog_layout's two text views to typed final fields. inflate creates the
 * tree and passes its root to bind. bind finds tv_notification_cancel and tv_notification_setting
 * by id and stores them with the root, cast to LinearLayout, in one binding whose fields never
 * change.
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

public final class NotificationDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNotificationCancel;

  @NonNull
  public final TextView tvNotificationSetting;

  public NotificationDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotificationCancel, @NonNull TextView tvNotificationSetting) {
    this.rootView = rootView;
    this.tvNotificationCancel = tvNotificationCancel;
    this.tvNotificationSetting = tvNotificationSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel view is checked before the setting view. With both missing, only
      // tv_notification_cancel is reported, since the break skips the second lookup.
      id = R.id.tv_notification_cancel;
      TextView tvNotificationCancel = (TextView) rootView.findViewById(id);
      if (tvNotificationCancel == null) {
        break missingId;
      }

      id = R.id.tv_notification_setting;
      TextView tvNotificationSetting = (TextView) rootView.findViewById(id);
      if (tvNotificationSetting == null) {
        break missingId;
      }

      return new NotificationDialogLayoutBinding((LinearLayout) rootView, tvNotificationCancel,
          tvNotificationSetting);
    }
    // Reached only through a break, when one lookup returned null. The full resource name of that
    // id goes into the exception message, and the exception is thrown instead of returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
