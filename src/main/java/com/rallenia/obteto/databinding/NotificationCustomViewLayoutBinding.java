/*
 * Binds the notification_custom_view_layout views to typed final fields. The inflate methods
 * produce the tree and give its root to bind. bind finds the cancel, content, next and
 * play-or-pause image views and the summery and title text views by id. It then builds one binding
 * around the root, cast to LinearLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class NotificationCustomViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final TextView tvSummery;

  @NonNull
  public final TextView tvTitle;

  public NotificationCustomViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivContent, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlayOrPause, @NonNull TextView tvSummery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivContent = ivContent;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.tvSummery = tvSummery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding to parent afterwards keeps the returned root
    // equal to the inflated layout, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.notification_custom_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_cancel, iv_content, iv_next, iv_play_or_pause, tv_summery, tv_title. The first
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = (ImageView) rootView.findViewById(id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.tv_summery;
      TextView tvSummery = (TextView) rootView.findViewById(id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationCustomViewLayoutBinding((LinearLayout) rootView, ivCancel, ivContent,
          ivNext, ivPlayOrPause, tvSummery, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message gives a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
